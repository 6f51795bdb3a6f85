// Stand-in for the Minecraft server: the running server, with its worlds, online players,
// max player count, command map, console and main thread.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class Server {
    private final List<World> worlds = new ArrayList<>();
    private final List<CraftPlayer> players = new ArrayList<>();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Thread mainThread = Thread.currentThread();
    private int maxPlayers = 20;

    public World addWorld(String name) {
        World world = new World(name);
        worlds.add(world);
        return world;
    }

    /**
     * A player of that name joins the given world.
     */
    public CraftPlayer addPlayer(String name, World world) {
        CraftPlayer player = new EntityPlayer(this, world, name).getBukkitEntity();
        players.add(player);
        world.getPlayers().add(player);
        return player;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    /**
     * The online player of that exact name, ignoring case, else the first whose name starts with
     * it, else null.
     */
    public CraftPlayer getPlayer(String name) {
        CraftPlayer found = null;
        for (CraftPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = player;
            }
        }
        return found;
    }

    public List<CraftPlayer> getOnlinePlayers() {
        return players;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }
}
