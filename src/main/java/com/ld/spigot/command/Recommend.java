/*
 * Checks a fixed set of Spigot and Paper settings against hard-coded recommended values and tells
 * the command sender which ones differ. execute asks rec for the "spigot" list and then the
 * "paper" list. It prints each list either as a green "optimized" line or as a red heading
 * followed by one yellow line per suggested change. rec reads static SpigotConfig fields plus the
 * per-world configs of the first loaded world, so at least one world must be loaded before the
 * command runs.
 */
package com.ld.spigot.command;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.spigotmc.SpigotConfig;

public class  Recommend extends Command {

    public Recommend() {
        super("recommend");
        this.description = "info about Spigot config";
        this.usageMessage = "/recommend";
    }

    /**
     * There is no permission check, the Spigot section always prints before the Paper section, and
     * the method always returns true.
     */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        sender.sendMessage("§b§lSpigot recommended config:");

        // An empty list means every checked Spigot setting already matches, e.g. a view distance
        // of 5 and chunks-per-tick of exactly 320.
        ArrayList<String> spigot = rec("spigot");
        if (spigot.isEmpty()) {
            sender.sendMessage("§aspigot.yml is optimized.");
        } else {
            sender.sendMessage("§cSpigot.yml changes:");
            for (String c : spigot) {
                sender.sendMessage("§e " + c);
            }
        }

        ArrayList<String> paper = rec("paper");
        if (paper.isEmpty()) {
            sender.sendMessage("§apaper.yml is optimized");
        } else {
            sender.sendMessage("§cPaper.yml changes:");
            for (String c : paper) {
                sender.sendMessage("§e " + c);
            }
        }
        return true;
    }

    /**
     * Returns a new list with one display line per setting whose current value differs from the
     * recommendation, in the order the checks appear. The name is matched ignoring case, and any
     * name other than "spigot" or "paper" gives an empty list. Each line holds the setting key, a
     * gray separator and the target: "»" marks an exact target, "|" marks threshold advice.
     */
    public ArrayList<String> rec(String config) {
        ArrayList<String> changes = new ArrayList<>();
        if (config.equalsIgnoreCase("spigot")) {
            // Reads the per-world settings of the main world, the first loaded one.
            org.spigotmc.SpigotWorldConfig spi =
                    new org.spigotmc.SpigotWorldConfig(Bukkit.getWorlds().get(0).getName());
            // These two fields are static on SpigotConfig, so they don't depend on the world
            // config built above.
            if (!SpigotConfig.saveUserCacheOnStopOnly) {
                changes.add("save-user-cache-on-stop-only §7» §7§lTrue");
            }
            // A lower cap is flagged: 1000 adds the entry, while 999999 or more does not.
            if (SpigotConfig.userCacheCap < 999999) {
                changes.add("user-cache-size §7» §7§l999999");
            }
            // Only values above 5 are flagged: 10 adds the entry, 5 does not.
            if (spi.viewDistance > 5) {
                changes.add("view-distance §7|§f§o Recommend under §7§l5");
            }
            // This is an equality test, so both 160 and 400 add the entry.
            if (spi.chunksPerTick != 320) {
                changes.add("chunks-per-tick §7» §7§l320");
            }
            if (!spi.nerfSpawnerMobs) {
                changes.add("nerf-spawner-mobs §7» §7§lTrue");
            }
            // A value of 3000 or more passes, while 100 is flagged.
            if (spi.maxTntTicksPerTick < 3000) {
                changes.add("max-tnt-per-tick §7|§f§o Recommend above §7§l3000");
            }
        } else if (config.equalsIgnoreCase("paper")) {
            // Paper settings also come from the main world.
            org.github.paperspigot.PaperSpigotWorldConfig pap =
                    new org.github.paperspigot.PaperSpigotWorldConfig(Bukkit.getWorlds().get(0).getName());
            // Each check below adds a line when the field differs from the value its message
            // names. Booleans compare against true or false, and numbers against one exact value.
            if (!pap.fixCannons) {
                changes.add("fix-cannons §7» §7§lTrue");
            }
            if (!pap.optimizeExplosions) {
                changes.add("optimize-explosions §7» §7§lTrue");
            }
            if (pap.tntEntityHeightNerf != 256) {
                changes.add("tnt-entity-height-nerf §7» §7§l256");
            }
            if (pap.tickNextTickCap != 10000) {
                changes.add("tick-next-tick-list-cap §7» §7§l10000");
            }
            if (!pap.useHopperCheck) {
                changes.add("use-hopper-check §7» §7§lTrue");
            }
            if (!pap.disableThunder) {
                changes.add("disable-thunder §7» §7§lTrue");
            }
            if (!pap.disableExplosionKnockback) {
                changes.add("disable-explosion-knockback §7» §7§lTrue");
            }
            if (!pap.useAsyncLighting) {
                changes.add("use-async-lighting §7» §7§lTrue");
            }
            // Unlike its neighbours, this flag is recommended off, so a true value is what gets
            // reported.
            if (pap.tickNextTickListCapIgnoresRedstone) {
                changes.add("tick-next-tick-list-cap-ignores-redstone §7» §7§lFalse");
            }
            if (pap.containerUpdateTickRate != 20) {
                changes.add("container-update-tick-rate §7» §7§l20");
            }
            if (!pap.fallingBlocksCollideWithSigns) {
                changes.add("falling-blocks-collide-with-signs §7» §7§lTrue");
            }
            if (!pap.keepSpawnInMemory) {
                changes.add("keep-spawn-loaded §7» §7§lTrue");
            }
            if (!pap.disableMoodSounds) {
                changes.add("disable-mood-sounds §7» §7§lTrue");
            }
            if (!pap.disableIceAndSnow) {
                changes.add("disable-ice-and-snow §7» §7§lTrue");
            }
            // The load group and the remove group share the same short keys, so "enderpearls" can
            // appear twice: once asking True for loading and once asking False for removal.
            if (!pap.loadUnloadedEnderPearls) {
                changes.add("enderpearls §7» §7§lTrue");
            }
            if (!pap.loadUnloadedTNTEntities) {
                changes.add("tnt-entities §7» §7§lTrue");
            }
            if (!pap.loadUnloadedFallingBlocks) {
                changes.add("falling-blocks §7» §7§lTrue");
            }
            if (pap.removeUnloadedEnderPearls) {
                changes.add("enderpearls §7» §7§lFalse");
            }
            if (pap.removeUnloadedTNTEntities) {
                changes.add("tnt-entities §7» §7§lFalse");
            }
            if (pap.removeUnloadedFallingBlocks) {
                changes.add("falling-blocks §7» §7§lFalse");
            }
            if (!pap.removeInvalidMobSpawnerTEs) {
                changes.add("remove-invalid-mob-spawner-tile-entities §7» §7§lTrue");
            }
            if (pap.mobSpawnerTickRate != 8) {
                changes.add("mob-spawner-tick-rate §7» §7§l8");
            }
            if (pap.fallingBlockHeightNerf != 255) {
                changes.add("falling-block-height-nerf §7» §7§l255");
            }
            if (!pap.cacheChunkMaps) {
                changes.add("cache-chunk-maps §7» §7§lTrue");
            }
        }
        // execute treats an empty result as "optimized", so a list with no entries means nothing
        // needs changing.
        return changes;
    }
}
