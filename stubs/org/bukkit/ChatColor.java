// Stand-in for the Minecraft server (Bukkit API): the chat colours and their '§' codes.
package org.bukkit;

public enum ChatColor {
    GRAY('7'),
    GREEN('a'),
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Turns each altColorChar that stands before a valid code (0-9, a-f, k-o, r) into '§'.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "\u00A7");
    }

    public static String stripColor(String input) {
        return input.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
    }
}
