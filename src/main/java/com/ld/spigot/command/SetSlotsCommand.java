/*
 * Lets a sender with the spigot.setslots permission change the server's maximum player count.
 * execute checks the permission, parses one integer argument and passes it to
 * Bukkit.setMaxPlayers, then replies in theme colors. Any other argument count prints the usage
 * line.
 */
package com.ld.spigot.command;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.theme.ThemeValues;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SetSlotsCommand extends Command {
    /**
     * This is resolved when the command object is created, so LightSpigot.INSTANCE and its config
     * must exist before construction.
     */
    ThemeValues themeValues = LightSpigot.INSTANCE.getConfig().getThemeValues();
    public SetSlotsCommand() {
        super("set player slots");
        setAliases(Arrays.asList("setslots", "slots"));
        this.description = "Set player slots";
        setPermission("spigot.setslots");
    }

    @Override
    public boolean execute(CommandSender sender, String currentAlias, String[] args) {
        // Bukkit's testPermission messages the sender itself on failure, so the else branch only
        // returns.
        if (testPermission(sender)) {
        if (args.length == 1) {
            int value;
            try {
                // Non-numeric input such as "ten" throws here and gets "Invalid number", while
                // "50" sets the cap to 50.
                value = Integer.valueOf(args[0]);
            } catch (Exception ex) {
                sender.sendMessage("Invalid number");
                return true;
            }
            Bukkit.setMaxPlayers(value);
            sender.sendMessage(themeValues.translate("%main%Set max slots to %secondary%" + value + "%main%."));
            return true;
        } else {
            helpMessage(sender);
            return true;
        }
        }else{
            return true;
        }
    }

    public void helpMessage(CommandSender sender) {
        sender.sendMessage(themeValues.translate("%title%/setslots [amount]"));
    }
}
