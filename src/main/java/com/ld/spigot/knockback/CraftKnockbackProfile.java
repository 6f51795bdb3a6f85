/*
 * A profile is a fixed list of eight typed settings starting at built-in defaults. The constructor
 * overlays whatever its file holds, matched by each setting's id, and save writes every setting
 * back under the same ids. Values are changed by assigning KnockbackValue.value and then calling
 * save.
 */
package com.ld.spigot.knockback;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A named knockback profile, kept in Knockback/<name>.yml. The defaults are vanilla 1.8's own.
 */
public class CraftKnockbackProfile {

    public final String name;
    /**
     * Arrays.asList gives a fixed-size list: entries can be changed in place but none added or
     * removed. Its order is the order the values are saved in.
     */
    public final List<KnockbackValue> values = Arrays.asList(
            new KnockbackValue("friction", "Friction", Double.class, 2.0),
            new KnockbackValue("horizontal", "Horizontal", Double.class, 0.4),
            new KnockbackValue("vertical", "Vertical", Double.class, 0.4),
            new KnockbackValue("vertical-limit", "Vertical Limit", Double.class, 0.4),
            new KnockbackValue("extra-horizontal", "Extra Horizontal", Double.class, 0.5),
            new KnockbackValue("extra-vertical", "Extra Vertical", Double.class, 0.1),
            new KnockbackValue("hit-delay", "Hit Delay", Integer.class, 20),
            new KnockbackValue("stop-sprint", "Stop Sprint", Boolean.class, true));

    /**
     * Reads the values that the profile's file holds, if it has one.
     */
    public CraftKnockbackProfile(String name) {
        this.name = name;
        // A missing file gives an empty configuration, so every setting keeps its default. A key
        // holding the wrong kind also falls back: hit-delay: abc reads as 20, while friction: 2 is
        // a Number and reads as 2.0.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(getFile());
        for (KnockbackValue value : values) {
            if (value.type == Integer.class) {
                value.value = config.getInt(value.id, (Integer) value.value);
            } else if (value.type == Double.class) {
                value.value = config.getDouble(value.id, (Double) value.value);
            } else {
                // Any type other than Integer or Double is read as Boolean; the list above holds
                // no other.
                value.value = config.getBoolean(value.id, (Boolean) value.value);
            }
        }
    }

    public void save() {
        // A fresh configuration rather than the loaded one, so keys in the file that are not in
        // the list are dropped on save.
        YamlConfiguration config = new YamlConfiguration();
        for (KnockbackValue value : values) {
            config.set(value.id, value.value);
        }
        try {
            // FileConfiguration.save creates the Knockback folder if it does not exist yet.
            config.save(getFile());
        } catch (IOException e) {
            System.err.println("Could not save " + getFile() + ": " + e);
        }
    }

    private File getFile() {
        // Resolved against the working directory, like lightspigot.yml.
        return new File("Knockback", name + ".yml");
    }
}
