// Stand-in for the Minecraft server (Bukkit API): whatever can hold permissions.
package org.bukkit.permissions;

public interface Permissible {
    boolean hasPermission(String name);
}
