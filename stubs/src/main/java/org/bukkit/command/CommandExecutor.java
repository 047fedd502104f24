// Stand-in for the Paper API 1.19.4 (not the real API).
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
