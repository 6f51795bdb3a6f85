// Stand-in for the Minecraft server (CraftBukkit): the Bukkit side of an online player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    private final Server server;
    private final EntityPlayer handle;
    private final World world;
    private final String name;
    private final Set<String> permissions = new HashSet<>();

    public CraftPlayer(Server server, EntityPlayer handle, World world, String name) {
        this.server = server;
        this.handle = handle;
        this.world = world;
        this.name = name;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public World getWorld() {
        return world;
    }

    public void addPermission(String name) {
        permissions.add(name);
    }

    @Override
    public boolean hasPermission(String name) {
        // Only names added through addPermission count here; Bukkit falls back to a registered
        // permission's default, which may grant it.
        return permissions.contains(name);
    }

    /**
     * Each line goes to the client as a chat packet through the player's connection.
     */
    @Override
    public void sendMessage(String message) {
        // Sends without checking the connection, whereas CraftBukkit skips a player whose
        // playerConnection is null.
        handle.playerConnection.sendPacket(new PacketPlayOutChat(message));
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendFormattedMessage(String format, Object... args) {
        sendMessage(String.format(format, args));
    }
}
