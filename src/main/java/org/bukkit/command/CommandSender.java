/*
 * Declares what a command source offers: messaging, its server and its names, with permission
 * checks inherited from Permissible.
 */
package org.bukkit.command;

import org.bukkit.Server;
import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
    void sendMessage(final String message);
    
    void sendMessage(final String[] messages);
    
    Server getServer();
    
    String getName();
    
    String getDisplayName();

    void sendFormattedMessage(final String name, Object... value);
}
