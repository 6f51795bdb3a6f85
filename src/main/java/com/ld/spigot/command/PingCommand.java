/*
 * Answers /ping, or its alias ms, with the ping field read from a player's server-side handle: a
 * named online player's value when an argument is given, otherwise the sender's own.
 */
package com.ld.spigot.command;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.theme.ThemeValues;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand extends Command {
	public PingCommand() {
		super("ping", "Spigot's ping command", ChatColor.RED + "/ping <player>", Arrays.asList(new String[] {"ms"}));
	}

	private ThemeValues themeValues = LightSpigot.INSTANCE.getConfig().getThemeValues();
	/**
	 * Field initializers run in source order after the superclass constructor, so themeValues
	 * above is already set when this help text is translated; the text is fixed from then on.
	 */
	private final String help = themeValues.translate("%main%Usage: /ping <player>");

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args){
		if (args.length != 0) {
			// Only the first argument is used; a null result from Bukkit.getPlayer is reported
			// instead of being cast.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(themeValues.translate("%secondary%" + args[0] + " cannot be found."));
				return true;
			}
			sender.sendMessage(themeValues.translate("%main%" + target.getName() + "'s ping: %secondary%" + ((CraftPlayer)target).getHandle().ping + "ms."));
		} else if (!(sender instanceof Player)) {
			// Non-players have no own ping and must name a target
			sender.sendMessage(help);
		} else {
			sender.sendMessage(themeValues.translate("%main%Your ping: %secondary%" + ((CraftPlayer)sender).getHandle().ping + "ms."));
		}
		return true;
	}
}
