/*
 * Holds four theme strings, substitutes them into text by placeholder, then passes the result
 * through Chat.color.
 */
package com.ld.spigot.theme;

import com.ld.spigot.util.Chat;

public class ThemeValues {

    private String mainColor;
    private String secondaryColor;
    private String titleColor;
    private String spigotName;

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getSpigotName() {
        return spigotName;
    }

    public void setSpigotName(String spigotName) {
        this.spigotName = spigotName;
    }

    public String translate(String text) {
        // Replacements run in order %main%, %secondary%, %title%, %name%. String.replace throws
        // NullPointerException on a null replacement, so all four setters must run before
        // translating.
        return Chat.color(text.replace("%main%", mainColor).replace("%secondary%", secondaryColor).replace("%title%", titleColor).replace("%name%", spigotName));
    }

    public String[] translate(String[] texts) {
        // The array is rewritten in place and that same array is returned, so the caller's input
        // is changed.
        for (int i = 0; i < texts.length; i++) {
            texts[i] = Chat.color(texts[i].replace("%main%", mainColor).replace("%secondary%", secondaryColor).replace("%title%", titleColor).replace("%name%", spigotName));
        }

        return texts;
    }
}
