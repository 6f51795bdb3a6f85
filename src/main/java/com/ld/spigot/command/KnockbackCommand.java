/*
 * Implements the knockback administration command, dispatching on the first argument to list,
 * view, create, delete, load, assign per player, or edit knockback profiles. Profiles live in the
 * shared KnockbackModule.INSTANCE.profiles map keyed by lower-cased name, so every subcommand
 * lower-cases the typed name before lookup, and create stores its key the same way. The load paths
 * hand a profile to player handles through setKnockback or setKnockback2 and record the default
 * profile name in the LightSpigot config. Edit changes a single KnockbackValue in place and then
 * calls profile.save(). Replies are framed by two %main%- lines, and execute returns true on every
 * path.
 */
package com.ld.spigot.command;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.knockback.CraftKnockbackProfile;
import com.ld.spigot.knockback.KnockbackModule;
import com.ld.spigot.knockback.KnockbackValue;
import com.ld.spigot.theme.ThemeValues;
import com.ld.spigot.util.Chat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class KnockbackCommand extends Command {


    /**
     * Theme captured once when the command object is built; every message in execute uses this
     * instance, so a theme object swapped into the config later is not seen by this command.
     */
    ThemeValues themeValues = LightSpigot.INSTANCE.getConfig().getThemeValues();

    /**
     * Registers the command under the name knockback with the single alias kb and requires
     * spigot.knockback, which testPermission checks at the start of execute.
     */
    public KnockbackCommand() {
        super("knockback");
        this.setAliases(Collections.singletonList("kb"));
        // The usage lines are translated once here and joined with newlines into one string; the
        // default branch and the no-argument path print this stored usageMessage with a gray
        // prefix and do not translate it again.
        this.setUsage(StringUtils.join(LightSpigot.INSTANCE.getConfig().getThemeValues().translate(new String[]{
                "%title% Knockback commands:",
                "%main% /kb list" + ChatColor.GRAY + " - %secondary% List all profiles",
                "%main% /kb view <profile>" + ChatColor.GRAY + " - %secondary% View a specific profile",
                "%main% /kb create <name>" + ChatColor.GRAY + " - %secondary% Create new profile",
                "%main% /kb delete <name>" + ChatColor.GRAY + " - %secondary% Delete a profile",
                "%main% /kb load <name>" + ChatColor.GRAY + " - %secondary%Load existing profile",
                "%main% /kb load <name> <player>" + ChatColor.GRAY + " - %secondary%Set profile for specific player",
                "%main% /kb loadopponent <name> <player>" + ChatColor.GRAY + " - %secondary%Set profile for specific player opponents",
                "%main% /kb edit <profile> <variable> <value>" + ChatColor.GRAY + " - %secondary%Change knockback values"
        }), "\n"));
        this.setPermission("spigot.knockback");
    }

    @Override
    public boolean execute(CommandSender sender, String alias, String[] args) {
        // testPermission checks the permission set in the constructor; when it fails, execute
        // stops here and returns true without sending anything further from this method.
        if (!testPermission(sender))
            return true;

        // With no arguments the whole usage text is shown; otherwise the first argument,
        // lower-cased, selects the subcommand, so LIST and list behave the same.
        if (args.length > 0) {
            switch (args[0].toLowerCase()) {
                case "list":
                    sender.sendMessage(themeValues.translate("%main%-"));
                    // Chat.compile runs before translate, so the %title% placeholder inside the
                    // separator is handed to translate together with the rest of the line instead
                    // of appearing as literal text.
                    sender.sendMessage(themeValues.translate("%main%Knockback profiles: %title%" + Chat.compile(KnockbackModule.INSTANCE.profiles.keySet().toArray(new String[0]), ChatColor.GRAY.toString() + ", %title%")));
                    sender.sendMessage(themeValues.translate("%main%-"));
                    break;
                case "view":
                    if (args.length == 2) {
                        // view needs exactly two arguments; the typed name is lower-cased to match
                        // the stored keys, so /kb view MyProfile looks up myprofile, and any other
                        // argument count prints the view usage.
                        CraftKnockbackProfile profile = KnockbackModule.INSTANCE.profiles.get(args[1].toLowerCase());
                        if (profile != null) {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Viewing profile %title%" + profile.name + ChatColor.GRAY.toString() + ":"));
                            // Each value is printed with a tree prefix, and only the index where i
                            // + 1 equals the list size gets the closing branch: with three values
                            // the prefixes are ├, ├ and └, and with one value only └ appears.
                            for (int i = 0; i < profile.values.size(); i++) {
                                KnockbackValue value = profile.values.get(i);
                                sender.sendMessage(themeValues.translate("%secondary%" + (i + 1 == profile.values.size() ? "  └ " : "  ├ ") + ChatColor.GRAY + value.name + ": %title%" + value.value));
                            }
                            sender.sendMessage(themeValues.translate("%main%-"));
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Invalid profile: %title%" + args[1].toLowerCase()));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else {
                        sender.sendMessage(themeValues.translate("%main%-"));
                        sender.sendMessage(themeValues.translate("%main%/knockback view %title%<profile>"));
                        sender.sendMessage(themeValues.translate("%main%-"));
                    }
                    break;
                case "load":
                    // load with two arguments applies the profile to the sender's world and makes
                    // it the configured default; with three it targets one named player; any other
                    // count prints the load usage.
                    if (args.length == 2) {
                        CraftKnockbackProfile profile = KnockbackModule.INSTANCE.profiles.get(args[1].toLowerCase());
                        if (profile != null) {
                            if (sender instanceof Player) {
                                Player player = (Player) sender;
                                // Only players in the sender's current world receive the profile,
                                // including the sender; a console or other non-player sender has
                                // no world here, so for it only the config entry below changes.
                                for (Player otherPlayer : player.getWorld().getPlayers()) {
                                    ((CraftPlayer) otherPlayer).getHandle().setKnockback(profile);
                                }
                            }


                            // The config entry is set for player and non-player senders alike,
                            // using the profile's stored name rather than the typed argument.
                            LightSpigot.INSTANCE.getConfig().set("knockback.DefaultProfile", profile.name);

                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Updated knockback profile to %title%" + profile.name));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Invalid profile: %title%" + args[1].toLowerCase()));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else if (args.length == 3) {
                        // With three arguments the third names a player and only that player's
                        // handle is changed; the default entry in the config is left as it was.
                        CraftKnockbackProfile profile = KnockbackModule.INSTANCE.profiles.get(args[1].toLowerCase());
                        if (profile != null) {
                            // Player senders and every other sender (console, command block,
                            // remote console) apply the change. The two branches do the same
                            // lookup and set.
                            if (sender instanceof Player) {
                                Player playerTarget = Bukkit.getPlayer(args[2]);
                                // The target must be in the online-player collection; if the
                                // lookup finds nobody there, the offline message is sent and
                                // execute returns early without changing any profile.
                                if (!Bukkit.getOnlinePlayers().contains(playerTarget)) {
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    sender.sendMessage(themeValues.translate("%main%The player called \"%title%" + args[2] + ChatColor.GRAY + "\" is offline."));
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    return true;
                                }

                                // The cast to CraftPlayer exposes the server-side handle that
                                // receives the knockback profile, which relies on the runtime
                                // Player implementation being CraftPlayer.
                                CraftPlayer craftPlayer = (CraftPlayer) playerTarget;
                                craftPlayer.getHandle().setKnockback(profile);
                            }


                            if (!(sender instanceof Player)) {
                                Player playerTarget = Bukkit.getPlayer(args[2]);
                                if (!Bukkit.getOnlinePlayers().contains(playerTarget)) {
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    sender.sendMessage(themeValues.translate("%main%The player called \"%title%" + args[2] + ChatColor.GRAY + "\" is offline."));
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    return true;
                                }

                                CraftPlayer craftPlayer = (CraftPlayer) playerTarget;
                                craftPlayer.getHandle().setKnockback(profile);
                            }
                            sender.sendMessage(themeValues.translate("%main%-"));
                            // The confirmation echoes args[2] exactly as typed, not the resolved
                            // player's name.
                            sender.sendMessage(themeValues.translate("%main%Updated knockback profile of player %title%" + args[2] + ChatColor.GRAY + " to %secondary%" + profile.name));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Invalid profile: %title%" + args[1].toLowerCase()));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else {
                        sender.sendMessage(themeValues.translate("%main%-"));
                        sender.sendMessage(themeValues.translate("%main%/knockback %title%load %secondary%<profile> <player>"));
                        sender.sendMessage(themeValues.translate("%main%-"));
                    }
                    break;
                case "loadopponent":
                    // loadopponent accepts only the three-argument form and follows the
                    // three-argument load path step for step, except that the profile is passed to
                    // setKnockback2 instead of setKnockback.
                    if (args.length == 3) {
                        CraftKnockbackProfile profile = KnockbackModule.INSTANCE.profiles.get(args[1].toLowerCase());
                        if (profile != null) {
                            if (sender instanceof Player) {
                                Player playerTarget = Bukkit.getPlayer(args[2]);
                                if (!Bukkit.getOnlinePlayers().contains(playerTarget)) {
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    sender.sendMessage(themeValues.translate("%main%The player called \"%title%" + args[2] + ChatColor.GRAY + "\" is offline."));
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    return true;
                                }

                                CraftPlayer craftPlayer = (CraftPlayer) playerTarget;
                                craftPlayer.getHandle().setKnockback2(profile);
                            }


                            if (!(sender instanceof Player)) {
                                Player playerTarget = Bukkit.getPlayer(args[2]);
                                if (!Bukkit.getOnlinePlayers().contains(playerTarget)) {
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    sender.sendMessage(themeValues.translate("%main%The player called \"%title%" + args[2] + ChatColor.GRAY + "\" is offline."));
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    return true;
                                }

                                CraftPlayer craftPlayer = (CraftPlayer) playerTarget;
                                craftPlayer.getHandle().setKnockback2(profile);
                            }
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Updated knockback profile of player %title%" + args[2] + ChatColor.GRAY + " to %secondary%" + profile.name));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Invalid profile: %title%" + args[1].toLowerCase()));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else {
                        sender.sendMessage(themeValues.translate("%main%-"));
                        sender.sendMessage(themeValues.translate("%main%/knockback %title%loadopponent %secondary%<profile> <player>"));
                        sender.sendMessage(themeValues.translate("%main%-"));
                    }
                    break;
                case "create":
                    // create requires exactly two arguments and refuses a name already present in
                    // the map, so an existing profile is never replaced by a fresh one.
                    if (args.length == 2) {
                        if (!KnockbackModule.INSTANCE.profiles.containsKey(args[1].toLowerCase())) {
                            // The new profile is both keyed and named by the lower-cased argument,
                            // keeping it reachable by the lower-cased lookups the other
                            // subcommands perform.
                            KnockbackModule.INSTANCE.profiles.put(args[1].toLowerCase(), new CraftKnockbackProfile(args[1].toLowerCase()));

                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Knockback profile created %title%" + args[1].toLowerCase() + ChatColor.GRAY + "."));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Knockback profile already exists."));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else {
                        sender.sendMessage(themeValues.translate("%main%-"));
                        sender.sendMessage(themeValues.translate("%main%/knockback %title%create %secondary%<profile>"));
                        sender.sendMessage(themeValues.translate("%main%-"));
                    }
                    break;
                case "delete":
                    if (args.length == 2) {
                        // The name default is refused in any letter case, before the existence
                        // check runs.
                        if (!args[1].equalsIgnoreCase("default")) {
                            if (KnockbackModule.INSTANCE.profiles.containsKey(args[1].toLowerCase())) {
                                // The file path is relative to the working directory, e.g.
                                // Knockback/myprofile.yml; File.delete returns false instead of
                                // throwing when the file is absent, and its result is not checked,
                                // so the map entry below is removed either way.
                                new File("Knockback" + File.separator + args[1].toLowerCase() + ".yml").delete();
                                KnockbackModule.INSTANCE.profiles.remove(args[1].toLowerCase());

                                sender.sendMessage(themeValues.translate("%main%-"));
                                sender.sendMessage(themeValues.translate("%main%Knockback profile deleted %title%" + args[1].toLowerCase() + ChatColor.GRAY + "."));
                                sender.sendMessage(themeValues.translate("%main%-"));
                            } else {
                                sender.sendMessage(themeValues.translate("%main%-"));
                                sender.sendMessage(themeValues.translate("%main%Knockback profile doesn't exist."));
                                sender.sendMessage(themeValues.translate("%main%-"));
                            }
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Cannot delete the default profile."));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else {
                        sender.sendMessage(themeValues.translate("%main%-"));
                        sender.sendMessage(themeValues.translate("%main%/knockback %title%delete %secondary%<profile>"));
                        sender.sendMessage(themeValues.translate("%main%-"));
                    }
                    break;
                case "edit":
                    // edit accepts two or more arguments; the field ids are gathered up front so
                    // the same list can be shown for a bare /kb edit <profile> and for a field id
                    // that matches nothing.
                    if (args.length >= 2) {
                        CraftKnockbackProfile profile = KnockbackModule.INSTANCE.profiles.get(args[1].toLowerCase());
                        if (profile != null) {
                            ArrayList<String> fields = new ArrayList<String>();
                            for (KnockbackValue value : profile.values) {
                                fields.add(value.id);
                            }

                            // Three arguments print the edit usage, exactly four perform the edit,
                            // and five or more also print the usage.
                            if (args.length >= 3) {
                                if (args.length == 4) {
                                    for (KnockbackValue value : profile.values) {
                                        // Field ids match case-insensitively and the first
                                        // matching value is edited; the parser is chosen by
                                        // comparing the value's declared type class.
                                        if (value.id.equalsIgnoreCase(args[2])) {
                                            if (value.type == Integer.class) {
                                                try {
                                                    // Integer.parseInt rejects decimals, so 1.5 for an
                                                    // Integer field goes to the catch and the old value
                                                    // stays; on success the confirmation is sent first
                                                    // and then profile.save() writes the change.
                                                    value.value = Integer.parseInt(args[3]);

                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    sender.sendMessage(themeValues.translate("%main%Set profile %title%" + profile.name + ChatColor.GRAY + " field %title%" + value.name + ChatColor.GRAY + " to %title%" + value.value + ChatColor.GRAY + "."));
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    profile.save();
                                                    return true;
                                                } catch (NumberFormatException e) {
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    sender.sendMessage(themeValues.translate("%main%Invalid number."));
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    return true;
                                                }
                                            } else if (value.type == Double.class) {
                                                try {
                                                    // Double.parseDouble also accepts whole numbers and
                                                    // exponent forms, so typing 2 stores and reports
                                                    // 2.0, and 1e-1 stores 0.1.
                                                    value.value = Double.parseDouble(args[3]);

                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    sender.sendMessage(themeValues.translate("%main%Set profile %title%" + profile.name + ChatColor.GRAY + " field %title%" + value.name + ChatColor.GRAY + " to %title%" + value.value + ChatColor.GRAY + "."));
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    profile.save();
                                                    return true;
                                                } catch (NumberFormatException e) {
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    sender.sendMessage(themeValues.translate("%main%Invalid number."));
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    return true;
                                                }
                                            } else if (value.type == Boolean.class) {
                                                try {
                                                    // Boolean.parseBoolean yields true only for the text
                                                    // true in any letter case; any other text, such as
                                                    // yes or 1, stores false.
                                                    value.value = Boolean.parseBoolean(args[3]);

                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    sender.sendMessage(themeValues.translate("%main%Set profile %title%" + profile.name + ChatColor.GRAY + " field %title%" + value.name + ChatColor.GRAY + " to %title%" + value.value + ChatColor.GRAY + "."));
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    profile.save();
                                                    return true;
                                                } catch (NumberFormatException e) {
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    sender.sendMessage(themeValues.translate("%main%Invalid number."));
                                                    sender.sendMessage(themeValues.translate("%main%-"));
                                                    return true;
                                                }
                                            } else {
                                                // A value whose type is none of Integer, Double or
                                                // Boolean ends the command with no reply and no
                                                // change.
                                                return true;
                                            }
                                        }
                                    }
                                    // Reached only when no field id matched args[2]; the available
                                    // ids are listed instead of an error message.
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    sender.sendMessage(themeValues.translate("%main%Available fields: %title%" + Chat.compile(fields.toArray(new String[0]), ChatColor.GRAY.toString() + ", %title%")));
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                } else {
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                    sender.sendMessage(themeValues.translate("%main%/knockback edit %title%<profile> %secondary%<field> <value>"));
                                    sender.sendMessage(themeValues.translate("%main%-"));
                                }
                            } else {
                                sender.sendMessage(themeValues.translate("%main%-"));
                                sender.sendMessage(themeValues.translate("%main%Available fields: %title%" + Chat.compile(fields.toArray(new String[0]), ChatColor.GRAY.toString() + ", %title%")));
                                sender.sendMessage(themeValues.translate("%main%-"));
                            }
                        } else {
                            sender.sendMessage(themeValues.translate("%main%-"));
                            sender.sendMessage(themeValues.translate("%main%Invalid profile: %title%" + args[1].toLowerCase() + ChatColor.GRAY + "."));
                            sender.sendMessage(themeValues.translate("%main%-"));
                        }
                    } else {
                        sender.sendMessage(themeValues.translate("%main%-"));
                        sender.sendMessage(themeValues.translate("%main%/knockback edit %title%<profile> %secondary%<field> <value>"));
                        sender.sendMessage(themeValues.translate("%main%-"));
                    }
                    break;
                // Unrecognised subcommands show the stored usage text.
                default:
                    sender.sendMessage(themeValues.translate("%main%-"));
                    sender.sendMessage(ChatColor.GRAY.toString() + this.usageMessage);
                    sender.sendMessage(themeValues.translate("%main%-"));
                    break;
            }
        } else {
            sender.sendMessage(themeValues.translate("%main%-"));
            sender.sendMessage(ChatColor.GRAY.toString() + this.usageMessage);
            sender.sendMessage(themeValues.translate("%main%-"));
        }

        return true;
    }
}
