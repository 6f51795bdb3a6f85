/*
 * Handles /potion and its aliases by showing or changing four PotionHandler settings (speed,
 * distance, Y offset, regen health) and saving the config after each change. The values subcommand
 * reads them through static PotionHandler getters, the set subcommands write through the instance
 * held in potionValues, and every other input prints the help block.
 */
package com.ld.spigot.command;

import com.ld.spigot.LightSpigot;
import com.ld.spigot.handler.PotionHandler;
import com.ld.spigot.theme.ThemeValues;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class PotionCommand extends Command {
    ThemeValues themeValues = LightSpigot.INSTANCE.getConfig().getThemeValues();
	public PotionCommand() {
		super("potion", "Spigot's potion command", ChatColor.RED + "/pots help", Arrays.asList(new String[] { "pots", "potions", "setpots", "setpotions", "setpotion" }));
	}

	/**
	 * The help block is translated once, when the command object is built.
	 */
	private final String[] help = LightSpigot.INSTANCE.getConfig().getThemeValues().translate(new String[] {
			"%secondary%§m----------------------------------------------------",
			"%title%§lPotions Help",
			"",
			"%main%/pots values",
			"%main%/pots setspeed <speed>",
			"%main%/pots setdistance <distance>",
			"%main%/pots setoffy <offy>",
			"%main%/pots setregenhealth <Regen health per tick>",
			"%secondary%§m----------------------------------------------------" });
	private final PotionHandler potionValues = LightSpigot.INSTANCE.getConfig().getPotionHandler();

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Checks spigot.pots directly and sends its own message, so the command needs no
		// permission set through Command.
		if (!sender.hasPermission("spigot.pots")) {
			sender.sendMessage(ChatColor.RED + " Insufficient permissions.");
			return true;
		}
		if ((args.length == 1) && (args[0].equalsIgnoreCase("values"))) {
			sender.sendMessage(themeValues.translate(new String[] {
					"%secondary%§m----------------------------------------------------",
					"%title%§lPotion Values",
					"",
					"%main%Speed: §7" + PotionHandler.getPotSpeed(),
					"%main%Distance: §7" + PotionHandler.getPotDistance(),
					"%main%OffY: §7" + PotionHandler.getPotOffY() , 
					"%main%RegenHealth: §7" + PotionHandler.getRegenHealth(),
					 "%secondary%§m----------------------------------------------------" }));
			return true;
		}
		// A set needs at least two arguments and extra ones are ignored; checkFloat turns
		// unparsable text into -1.0, so an argument of exactly -1 is refused together with
		// non-numbers.
		if ((args.length >= 2) && (!args[0].equalsIgnoreCase("help"))) {
			if (checkFloat(args[1]) == -1.0F) {
				sender.sendMessage(ChatColor.RED + "Not a valid number.");
				return true;
			}
			// An unrecognised first word prints help and returns before the config is saved.
			switch (args[0].toLowerCase()) {
			case "setspeed":
				potionValues.setPotSpeed(checkFloat(args[1]));
				break;
			case "setdistance":
				potionValues.setPotDistance(checkFloat(args[1]));
				break;
			case "setoffy":
				potionValues.setPotOffY(checkFloat(args[1]));
				break;
			case "setregenhealth":
				potionValues.setRegenHealth(checkFloat(args[1]));
				break;
			default:
				sender.sendMessage(help);
				return true;
			}
			// Reached only after one of the four setters ran, so the config is saved once per
			// successful set.
			LightSpigot.INSTANCE.getConfig().saveValues();
			sender.sendMessage(ChatColor.GREEN + "Successfully set value.");
			return true;
		}
		sender.sendMessage(help);
		return true;
	}

	/**
	 * Returns the parsed value boxed, or -1.0 when Float.parseFloat throws, as it does for text
	 * such as abc.
	 */
	private Float checkFloat(String toCheck) {
		try {
			return Float.parseFloat(toCheck);
		} catch (Exception e) {
		}
		return -1.0F;
	}
}
