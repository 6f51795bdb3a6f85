// Stand-in for the Minecraft server (Bukkit API): static access to the running server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    /**
     * Replaces any server already set, unlike Bukkit, which throws once one is set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static List<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static void setMaxPlayers(int maxPlayers) {
        server.setMaxPlayers(maxPlayers);
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static boolean isPrimaryThread() {
        return server.isPrimaryThread();
    }
}
