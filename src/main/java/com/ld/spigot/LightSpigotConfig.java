/*
 * The constructor loads the YAML, copies the theme and potion entries into a ThemeValues and a
 * PotionHandler with a fallback for each missing key, and ensures the default knockback profile
 * name. saveValues pushes the in-memory theme and potion values back into the YAML before saving.
 * set writes any single path and saves. Potion values are set through this object's PotionHandler
 * and read back through PotionHandler's static getters.
 */
package com.ld.spigot;

import com.ld.spigot.handler.PotionHandler;
import com.ld.spigot.theme.ThemeValues;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The fork's settings in lightspigot.yml. Missing keys get their defaults and the file is written
 * at once, so a first start leaves a complete file.
 */
public class LightSpigotConfig {

    private final File file;
    private final YamlConfiguration config;
    private final ThemeValues themeValues = new ThemeValues();
    private final PotionHandler potionHandler = new PotionHandler();

    public LightSpigotConfig(File file) {
        this.file = file;
        // loadConfiguration gives an empty configuration when the file does not exist, so every
        // default below is taken on a first start.
        this.config = YamlConfiguration.loadConfiguration(file);
        themeValues.setMainColor(config.getString("theme.MainColor", "&b"));
        themeValues.setSecondaryColor(config.getString("theme.SecondaryColor", "&7"));
        themeValues.setTitleColor(config.getString("theme.TitleColor", "&3"));
        themeValues.setSpigotName(config.getString("theme.SpigotName", "LightSpigot"));
        // Numbers are read as double and narrowed to float, so a stored value such as 0.1 comes
        // back as the nearest float.
        potionHandler.setPotSpeed((float) config.getDouble("potions.Speed", 0.5));
        potionHandler.setPotDistance((float) config.getDouble("potions.Distance", 4.0));
        potionHandler.setPotOffY((float) config.getDouble("potions.OffY", -20.0));
        potionHandler.setRegenHealth((float) config.getDouble("potions.RegenHealth", 1.0));
        // The profile name is not kept in a field: an existing value is kept, otherwise default is
        // written, and saveValues leaves this key alone.
        config.set("knockback.DefaultProfile", config.getString("knockback.DefaultProfile", "default"));
        saveValues();
    }

    public ThemeValues getThemeValues() {
        return themeValues;
    }

    public PotionHandler getPotionHandler() {
        return potionHandler;
    }

    /**
     * Writes the current theme and potion values and saves the file.
     */
    public void saveValues() {
        config.set("theme.MainColor", themeValues.getMainColor());
        config.set("theme.SecondaryColor", themeValues.getSecondaryColor());
        config.set("theme.TitleColor", themeValues.getTitleColor());
        config.set("theme.SpigotName", themeValues.getSpigotName());
        config.set("potions.Speed", PotionHandler.getPotSpeed());
        config.set("potions.Distance", PotionHandler.getPotDistance());
        config.set("potions.OffY", PotionHandler.getPotOffY());
        config.set("potions.RegenHealth", PotionHandler.getRegenHealth());
        save();
    }

    /**
     * A later saveValues rewrites the theme and potion keys from memory, overriding anything
     * written here under those paths.
     */
    public void set(String path, Object value) {
        config.set(path, value);
        save();
    }

    private void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed save is only printed to standard error; callers see no exception and the
            // values in memory stay as set.
            System.err.println("Could not save " + file + ": " + e);
        }
    }
}
