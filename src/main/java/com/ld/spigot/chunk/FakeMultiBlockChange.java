/*
 * Declares one operation that sends this multi-block change to a given player.
 */
package com.ld.spigot.chunk;

import org.bukkit.entity.Player;

public interface FakeMultiBlockChange {

    void sendTo(Player p);

}
