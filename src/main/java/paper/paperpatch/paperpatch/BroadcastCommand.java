/*
 * Sends a space-joined message to every online player with a [BROADCAST] prefix and the sender's
 * name, after translating '&' colour codes. Players need op or paperpatch.broadcast, while other
 * senders use the fixed label CONSOLE and skip that check.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class BroadcastCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.broadcast")) {
                // The message is rebuilt inside the loop, once per online player; with nobody
                // online nothing is sent, and the sender never gets a confirmation.
                for (Player ps : Bukkit.getOnlinePlayers()) {
                    StringBuilder message = new StringBuilder();
                    for (int i = 0; i < strings.length; i++) {
                        if (i > 0) {
                            message.append(" ");
                        }
                        message.append(strings[i]);
                    }
                    // Translation covers the whole line, so '&' codes in the player's name are
                    // converted too; '/broadcast &cHello world' shows 'Hello world' in red. With
                    // no arguments the line ends right after the colon.
                    ps.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "[BROADCAST] " + p.getName() + ": " + message));
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.broadcast) to use this command.");
            }
        } else {
            for (Player ps : Bukkit.getOnlinePlayers()) {
                StringBuilder message = new StringBuilder();
                for (int i = 0; i < strings.length; i++) {
                    if (i > 0) {
                        message.append(" ");
                    }
                    message.append(strings[i]);
                }
                ps.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "[BROADCAST] CONSOLE: " + message));
            }
        }
        return true;
    }
}
