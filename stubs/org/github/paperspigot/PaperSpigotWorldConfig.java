// Stand-in for the Minecraft server (PaperSpigot): one world's settings in paper.yml, under
// world-settings.<world>, else world-settings.default.
package org.github.paperspigot;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class PaperSpigotWorldConfig {
    private static YamlConfiguration config = new YamlConfiguration();
    private final String worldName;
    public final boolean fixCannons;
    public final boolean optimizeExplosions;
    public final int tntEntityHeightNerf;
    public final int tickNextTickCap;
    public final boolean useHopperCheck;
    public final boolean disableThunder;
    public final boolean disableExplosionKnockback;
    public final boolean useAsyncLighting;
    public final boolean tickNextTickListCapIgnoresRedstone;
    public final int containerUpdateTickRate;
    public final boolean fallingBlocksCollideWithSigns;
    public final boolean keepSpawnInMemory;
    public final boolean disableMoodSounds;
    public final boolean disableIceAndSnow;
    public final boolean loadUnloadedEnderPearls;
    public final boolean loadUnloadedTNTEntities;
    public final boolean loadUnloadedFallingBlocks;
    public final boolean removeUnloadedEnderPearls;
    public final boolean removeUnloadedTNTEntities;
    public final boolean removeUnloadedFallingBlocks;
    public final boolean removeInvalidMobSpawnerTEs;
    public final int mobSpawnerTickRate;
    public final int fallingBlockHeightNerf;
    public final boolean cacheChunkMaps;

    /**
     * Reads paper.yml when the server starts.
     */
    public static void init(File file) {
        // Only reads the file here; PaperSpigot also writes the missing defaults back to
        // paper.yml.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public PaperSpigotWorldConfig(String worldName) {
        this.worldName = worldName;
        fixCannons = getBoolean("fix-cannons", false);
        optimizeExplosions = getBoolean("optimize-explosions", false);
        tntEntityHeightNerf = getInt("tnt-entity-height-nerf", 0);
        tickNextTickCap = getInt("tick-next-tick-list-cap", 10000);
        useHopperCheck = getBoolean("use-hopper-check", false);
        disableThunder = getBoolean("disable-thunder", false);
        disableExplosionKnockback = getBoolean("disable-explosion-knockback", false);
        useAsyncLighting = getBoolean("use-async-lighting", false);
        tickNextTickListCapIgnoresRedstone = getBoolean("tick-next-tick-list-cap-ignores-redstone", false);
        containerUpdateTickRate = getInt("container-update-tick-rate", 1);
        fallingBlocksCollideWithSigns = getBoolean("falling-blocks-collide-with-signs", false);
        keepSpawnInMemory = getBoolean("keep-spawn-loaded", true);
        disableMoodSounds = getBoolean("disable-mood-sounds", false);
        disableIceAndSnow = getBoolean("disable-ice-and-snow", false);
        loadUnloadedEnderPearls = getBoolean("load-chunks.enderpearls", false);
        loadUnloadedTNTEntities = getBoolean("load-chunks.tnt-entities", false);
        loadUnloadedFallingBlocks = getBoolean("load-chunks.falling-blocks", false);
        removeUnloadedEnderPearls = getBoolean("remove-unloaded.enderpearls", true);
        removeUnloadedTNTEntities = getBoolean("remove-unloaded.tnt-entities", true);
        removeUnloadedFallingBlocks = getBoolean("remove-unloaded.falling-blocks", true);
        removeInvalidMobSpawnerTEs = getBoolean("remove-invalid-mob-spawner-tile-entities", true);
        mobSpawnerTickRate = getInt("mob-spawner-tick-rate", 1);
        fallingBlockHeightNerf = getInt("falling-block-height-nerf", 0);
        cacheChunkMaps = getBoolean("cache-chunk-maps", false);
    }

    private int getInt(String key, int def) {
        return config.getInt("world-settings." + worldName + "." + key, config.getInt("world-settings.default." + key, def));
    }

    private boolean getBoolean(String key, boolean def) {
        // A missing key falls back to the given default without recording it, whereas PaperSpigot
        // adds each default under world-settings.default.
        return config.getBoolean("world-settings." + worldName + "." + key, config.getBoolean("world-settings.default." + key, def));
    }
}
