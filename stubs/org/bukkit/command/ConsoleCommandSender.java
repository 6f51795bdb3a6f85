// Stand-in for the Minecraft server (Bukkit API): the server's console, which prints to standard output.
package org.bukkit.command;

import org.bukkit.ChatColor;
import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
    private final Server server;

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public boolean hasPermission(String name) {
        // Always true in this stub; Bukkit's console is an operator, yet a permission defaulting
        // to false still denies it.
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(ChatColor.stripColor(message));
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
        return "CONSOLE";
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public void sendFormattedMessage(String format, Object... args) {
        sendMessage(String.format(format, args));
    }
}
