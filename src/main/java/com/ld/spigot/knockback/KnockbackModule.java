/*
 * Loads one knockback profile per file in a "Knockback" directory under the working directory,
 * keyed by file name without ".yml", and makes sure a "default" entry exists; the static lookups
 * fall back to it.
 */
package com.ld.spigot.knockback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class KnockbackModule {

    public static KnockbackModule INSTANCE = new KnockbackModule();

    public Map<String, CraftKnockbackProfile> profiles;

    public KnockbackModule() {

        profiles = new HashMap<>();

        File knockback = new File("Knockback");

        if (!knockback.exists()) knockback.mkdir();

        File[] files = knockback.listFiles();

        if (files != null) {
            for (File file : files) {
                // A file named "a.yml" becomes key "a"; every ".yml" in the name is removed, not
                // just a trailing one.
                profiles.put(file.getName().replace(".yml", ""), new CraftKnockbackProfile(file.getName().replace(".yml", "")));
            }
        }

        if (!profiles.containsKey("default")) profiles.put("default", new CraftKnockbackProfile("default"));
    }

    public static CraftKnockbackProfile getDefault() {
        return INSTANCE.profiles.get("default");
    }

    public static CraftKnockbackProfile getByName(String name) {
        return INSTANCE.profiles.getOrDefault(name, getDefault());
    }
}
