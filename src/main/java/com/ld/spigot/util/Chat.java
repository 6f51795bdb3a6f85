package com.ld.spigot.util;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;

public class Chat {

    /**
     * Turns the '&' colour codes into the server's own.
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static String compile(String[] parts, String separator) {
        return StringUtils.join(parts, separator);
    }
}
