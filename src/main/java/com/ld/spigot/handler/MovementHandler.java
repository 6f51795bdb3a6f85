/*
 * Callback contract for player movement, split into position and rotation updates, each given the
 * player, the destination and previous locations, and the incoming flying packet.
 */
package com.ld.spigot.handler;

import net.minecraft.server.v1_8_R3.PacketPlayInFlying;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface MovementHandler
{
    void handleUpdateLocation(Player player, Location to, Location from, PacketPlayInFlying packet);
    void handleUpdateRotation(Player player, Location to, Location from, PacketPlayInFlying packet);
}
