package com.ld.spigot;

import com.ld.spigot.handler.PacketHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Starts the stand-in server as its Main does and types lines as a sender.
 */
public final class TestServer {

    /**
     * The chat lines sent to players by the last run, colour codes kept.
     */
    public static final List<String> chat = new ArrayList<>();

    static {
        LightSpigot.INSTANCE.addPacketHandler(new PacketHandler() {
            @Override
            public void handleReceivedPacket(PlayerConnection connection, Packet packet) {
            }

            @Override
            public void handleSentPacket(PlayerConnection connection, Packet packet) {
                if (packet instanceof PacketPlayOutChat) {
                    chat.add(((PacketPlayOutChat) packet).getText());
                }
            }
        });
    }

    public static Server start() {
        Server server = new Server();
        server.addWorld("world");
        server.addWorld("world_nether");
        Bukkit.setServer(server);
        LightSpigot.INSTANCE.registerCommands();
        return server;
    }

    /**
     * Dispatches the line and returns what the console and the players were shown.
     */
    public static String run(CommandSender sender, String line) {
        chat.clear();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            Bukkit.getServer().getCommandMap().dispatch(sender, line);
            return printed.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
    }
}
