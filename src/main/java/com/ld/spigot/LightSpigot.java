/*
 * One shared instance carries the settings, the command registration and two handler lists.
 * Handlers are appended in the order added and kept for the life of the process, so adding the
 * same one twice makes it appear twice. The getters hand out the lists themselves, so code walking
 * them sees every handler added so far.
 */
package com.ld.spigot;

import com.ld.spigot.command.KnockbackCommand;
import com.ld.spigot.command.PingCommand;
import com.ld.spigot.command.PotionCommand;
import com.ld.spigot.command.Recommend;
import com.ld.spigot.command.SetSlotsCommand;
import com.ld.spigot.command.ThemeCommand;
import com.ld.spigot.handler.MovementHandler;
import com.ld.spigot.handler.PacketHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.SimpleCommandMap;

/**
 * The fork itself: its settings from lightspigot.yml, its commands and its packet and movement
 * handlers.
 */
public class LightSpigot {

    /**
     * Built during class initialisation, which also loads lightspigot.yml from the working
     * directory, so the first use of LightSpigot reads the file.
     */
    public static final LightSpigot INSTANCE = new LightSpigot();

    private final LightSpigotConfig config = new LightSpigotConfig(new File("lightspigot.yml"));
    private final List<PacketHandler> packetHandlers = new ArrayList<>();
    private final List<MovementHandler> movementHandlers = new ArrayList<>();

    public LightSpigotConfig getConfig() {
        return config;
    }

    /**
     * Called by the server once it is up.
     */
    public void registerCommands() {
        // Bukkit's server must already be set, since the command map is taken from it; run this
        // after the server exists.
        SimpleCommandMap commandMap = Bukkit.getServer().getCommandMap();
        commandMap.register(new KnockbackCommand());
        commandMap.register(new PingCommand());
        commandMap.register(new PotionCommand());
        commandMap.register(new Recommend());
        commandMap.register(new SetSlotsCommand());
        commandMap.register(new ThemeCommand());
    }

    public void addPacketHandler(PacketHandler handler) {
        packetHandlers.add(handler);
    }

    public void addMovementHandler(MovementHandler handler) {
        movementHandlers.add(handler);
    }

    public List<PacketHandler> getPacketHandlers() {
        // The live list, not a copy: later additions show through, and callers can change it.
        return packetHandlers;
    }

    public List<MovementHandler> getMovementHandlers() {
        return movementHandlers;
    }
}
