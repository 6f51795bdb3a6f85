// Stand-in for the Minecraft server: a player's network connection. Sent packets go through the
// fork's packet handlers and are then delivered (a chat line is printed); a received flying
// packet goes through its packet and movement handlers.
package net.minecraft.server.v1_8_R3;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.handler.MovementHandler;
import com.ld.spigot.handler.PacketHandler;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        for (PacketHandler handler : LightSpigot.INSTANCE.getPacketHandlers()) {
            handler.handleSentPacket(this, packet);
        }
        if (packet instanceof PacketPlayOutChat) {
            System.out.println("[" + player.getBukkitEntity().getName() + "] " + ChatColor.stripColor(((PacketPlayOutChat) packet).getText()));
        }
    }

    /**
     * A flying packet received from the client moves and turns the player.
     */
    public void a(PacketPlayInFlying packet) {
        for (PacketHandler handler : LightSpigot.INSTANCE.getPacketHandlers()) {
            handler.handleReceivedPacket(this, packet);
        }
        CraftPlayer bukkitPlayer = player.getBukkitEntity();
        Location from = new Location(bukkitPlayer.getWorld(), player.locX, player.locY, player.locZ, player.yaw, player.pitch);
        if (packet.hasPos) {
            player.locX = packet.x;
            player.locY = packet.y;
            player.locZ = packet.z;
        }
        if (packet.hasLook) {
            player.yaw = packet.yaw;
            player.pitch = packet.pitch;
        }
        Location to = new Location(bukkitPlayer.getWorld(), player.locX, player.locY, player.locZ, player.yaw, player.pitch);
        boolean moved = from.getX() != to.getX() || from.getY() != to.getY() || from.getZ() != to.getZ();
        boolean turned = from.getYaw() != to.getYaw() || from.getPitch() != to.getPitch();
        for (MovementHandler handler : LightSpigot.INSTANCE.getMovementHandlers()) {
            if (moved) {
                handler.handleUpdateLocation(bukkitPlayer, to, from, packet);
            }
            if (turned) {
                handler.handleUpdateRotation(bukkitPlayer, to, from, packet);
            }
        }
    }
}
