// Stand-in for the Minecraft server (Spigot): one world's settings in spigot.yml, under
// world-settings.<world>, else world-settings.default.
package org.spigotmc;

public class SpigotWorldConfig {
    private final String worldName;
    public final int viewDistance;
    public final int chunksPerTick;
    public final boolean nerfSpawnerMobs;
    public final int maxTntTicksPerTick;

    public SpigotWorldConfig(String worldName) {
        this.worldName = worldName;
        viewDistance = getInt("view-distance", 10);
        chunksPerTick = getInt("chunks-per-tick", 650);
        nerfSpawnerMobs = getBoolean("nerf-spawner-mobs", false);
        maxTntTicksPerTick = getInt("max-tnt-per-tick", 100);
    }

    private int getInt(String key, int def) {
        // Unlike Spigot, the fallback default is not added under world-settings.default in
        // spigot.yml.
        return SpigotConfig.config.getInt("world-settings." + worldName + "." + key, SpigotConfig.config.getInt("world-settings.default." + key, def));
    }

    private boolean getBoolean(String key, boolean def) {
        return SpigotConfig.config.getBoolean("world-settings." + worldName + "." + key, SpigotConfig.config.getBoolean("world-settings.default." + key, def));
    }
}
