// Stand-in for the Minecraft server (Bukkit API): a player, who can send commands.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    World getWorld();
}
