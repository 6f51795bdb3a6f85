// Stand-in for the Minecraft server (Spigot): the server-wide settings of spigot.yml.
package org.spigotmc;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class SpigotConfig {
    static YamlConfiguration config = new YamlConfiguration();
    public static boolean saveUserCacheOnStopOnly;
    public static int userCacheCap = 1000;

    /**
     * Reads spigot.yml, whose world settings SpigotWorldConfig then reads.
     */
    public static void init(File file) {
        config = YamlConfiguration.loadConfiguration(file);
        saveUserCacheOnStopOnly = config.getBoolean("settings.save-user-cache-on-stop-only", false);
        userCacheCap = config.getInt("settings.user-cache-size", 1000);
    }
}
