// Stand-in for the Minecraft server (Bukkit API): a command that the command map runs.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public abstract class Command {
    private final String name;
    private List<String> aliases;
    private String permission;
    protected String description;
    protected String usageMessage;

    protected Command(String name) {
        this(name, "", "/" + name, new ArrayList<String>());
    }

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.description = description;
        this.usageMessage = usageMessage;
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public void setUsage(String usage) {
        this.usageMessage = usage;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * True when no permission is set or the sender has it; otherwise the sender is told so.
     */
    public boolean testPermission(CommandSender target) {
        if (permission == null || target.hasPermission(permission)) {
            return true;
        }
        target.sendMessage(ChatColor.RED + "You do not have permission to perform this command.");
        return false;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
