/*
 * A packet handler and a movement handler are registered on the shared LightSpigot instance, and
 * the test checks what they receive. They should see the chat packet sent to the player by /ping
 * and the flying packets the player's connection receives. They should also get a location or a
 * rotation callback depending on whether position or look actually changed. Each callback is
 * stored as text holding the old and new place, so whole sequences can be compared.
 */
package com.ld.spigot.handler;

import static com.ld.spigot.TestServer.run;
import static org.junit.Assert.assertEquals;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInFlying;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.Test;

public class HooksTest {

    /**
     * Filled by the handlers below. These lists belong to the test object, but the handlers stay
     * registered on the shared instance after the test ends.
     */
    private final List<Packet> sent = new ArrayList<>();
    private final List<Packet> received = new ArrayList<>();
    private final List<String> moves = new ArrayList<>();

    private static String place(Location l) {
        // Coordinates are doubles and angles floats, so each prints with a decimal point, e.g.
        // 1.0,2.0,3.0/90.0,10.0.
        return l.getX() + "," + l.getY() + "," + l.getZ() + "/" + l.getYaw() + "," + l.getPitch();
    }

    @Test
    public void handlersSeeSentAndReceivedPacketsAndMoves() {
        Server server = TestServer.start();
        CraftPlayer alex = server.addPlayer("Alex", server.getWorlds().get(0));
        final PlayerConnection connection = alex.getHandle().playerConnection;
        LightSpigot.INSTANCE.addPacketHandler(new PacketHandler() {
            @Override
            public void handleReceivedPacket(PlayerConnection from, Packet packet) {
                // Only this player's connection is recorded, because TestServer's own handler and
                // any other players share the same lists.
                if (from == connection) {
                    received.add(packet);
                }
            }

            @Override
            public void handleSentPacket(PlayerConnection to, Packet packet) {
                if (to == connection) {
                    sent.add(packet);
                }
            }
        });
        LightSpigot.INSTANCE.addMovementHandler(new MovementHandler() {
            @Override
            public void handleUpdateLocation(Player player, Location to, Location from, PacketPlayInFlying packet) {
                moves.add(player.getName() + " moved " + place(from) + " > " + place(to));
            }

            @Override
            public void handleUpdateRotation(Player player, Location to, Location from, PacketPlayInFlying packet) {
                moves.add(player.getName() + " turned " + place(from) + " > " + place(to));
            }
        });

        run(alex, "ping");
        // The first packet sent is the /ping reply. Its colours are stripped so the check does not
        // depend on the theme, and a new player's ping is 0.
        assertEquals("Your ping: 0ms.", ChatColor.stripColor(((PacketPlayOutChat) sent.get(0)).getText()));

        PacketPlayInFlying move = new PacketPlayInFlying(1, 2, 3, 90, 10, true, false);
        connection.a(move);
        assertEquals(Collections.singletonList(move), received);
        // hasLook is false, so the 90 and 10 are ignored and yaw and pitch stay 0.0; only position
        // changed, giving a single moved entry.
        assertEquals(Arrays.asList("Alex moved 0.0,0.0,0.0/0.0,0.0 > 1.0,2.0,3.0/0.0,0.0"), moves);

        moves.clear();
        connection.a(new PacketPlayInFlying(5, 5, 5, 90, 10, false, true));
        // hasPos is false, so the 5,5,5 is ignored; only the look changes, giving a single turned
        // entry.
        assertEquals(Arrays.asList("Alex turned 1.0,2.0,3.0/0.0,0.0 > 1.0,2.0,3.0/90.0,10.0"), moves);

        moves.clear();
        connection.a(new PacketPlayInFlying(1, 2, 3, 90, 10, true, true));
        // Both flags are set but position and look equal the current ones, so neither callback
        // fires.
        assertEquals(Collections.emptyList(), moves);
    }
}
