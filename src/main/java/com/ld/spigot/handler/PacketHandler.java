/*
 * Callback contract for watching packets on a player connection, with one method for received
 * packets and one for sent ones.
 */
package com.ld.spigot.handler;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PlayerConnection;

public interface PacketHandler
{
    void handleReceivedPacket(PlayerConnection connection, Packet packet);
    void handleSentPacket(PlayerConnection connection, Packet packet);
}
