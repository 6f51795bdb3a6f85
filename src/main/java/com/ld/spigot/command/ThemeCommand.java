/*
 * Lets a sender with the rc.theme permission view or change the shared theme colors and server
 * name. The ThemeValues object comes from LightSpigot's config, and the setters change it in
 * place. saveValues is called after any successful change. The help text is built once when the
 * command is created, while the values listing is translated on every request.
 */
package com.ld.spigot.command;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.theme.ThemeValues;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ThemeCommand extends Command {

    public ThemeCommand() {
        super("theme", "Spigot's theme command", ChatColor.RED + "/theme help", Arrays.asList("thme", "settheme", "edittheme"));
    }

    /**
     * This field is declared before help so it is already set when help's initializer runs,
     * because field initializers run top to bottom after the super call.
     */
    private final ThemeValues themeValues = LightSpigot.INSTANCE.getConfig().getThemeValues();

    /**
     * This array is translated once at construction, so it keeps whatever translate produced at
     * that moment.
     */
    private final String[] help = themeValues.translate(new String[] {
            "%secondary%§m----------------------------------------------------", "%title%Theme Help",
            "%main%/theme values", "%main%/theme setmain <Main Color>",
            "%main%/theme setsecondary <Secondary Color>", "%main%/theme settitle <Title Color>",
            "%main%/theme setspigotname <Spigot Name>", "%secondary%§m----------------------------------------------------"

    });

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!sender.hasPermission("rc.theme")) {
            sender.sendMessage(ChatColor.RED + " Insufficient permissions.");
            return true;
        }

        // Only exactly one argument equal to "values", in any case, skips this block. For example,
        // "/theme values x" has two arguments and reaches the switch's default branch, which shows
        // help.
        if (args.length != 1 || !args[0].equalsIgnoreCase("values")) {
            // A subcommand without its value, like "/theme setmain", has one argument and gets
            // help instead of a change.
            if (args.length < 2 || args[0].equalsIgnoreCase("help")) {
                sender.sendMessage(help);
                return true;
            }
            switch (args[0].toLowerCase()) {
                case "setmain":
                    themeValues.setMainColor(args[1]);
                    break;
                case "setsecondary":
                    themeValues.setSecondaryColor(args[1]);
                    break;
                case "settitle":
                    themeValues.setTitleColor(args[1]);
                    break;
                case "setspigotname":
                    themeValues.setSpigotName(args[1]);
                    break;
                default:
                    sender.sendMessage(help);
                    return true;
            }
            // This is reached only after one of the four setters ran. The default branch returns
            // first, so nothing is saved for unknown subcommands.
            LightSpigot.INSTANCE.getConfig().saveValues();
            sender.sendMessage(ChatColor.GREEN + "Successfully set value.");
            return true;
        }
        // Each color line puts a sample word after its own placeholder, so the sender sees that
        // color applied.
        sender.sendMessage(themeValues.translate(new String[]{
                "%secondary%§m----------------------------------------------------", "%title%Theme Values", "",
                "&7Main: %main% main", "&7Secondary: %secondary% secondary", "&7Title: %title% title",
                "&7Spigot Name: %main%%name%", "%secondary%§m----------------------------------------------------"
        }));
        return true;
    }

}
