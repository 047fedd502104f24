/*
 * Lets only non-player senders post a message to all online players, prefixed with CSAY and the
 * sender's name, and echoes the same line back to the sender.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CSAYCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender cs, @NotNull Command command, @NotNull String s, @NotNull String[] strings) {
        if (cs instanceof Player) {
            cs.sendMessage(ChatColor.RED + "Fail: To use CSAY you have to be console.");
        } else {
            if (strings.length >= 1) {
                // The arguments are joined with single spaces. '&' codes in them are translated.
                String str = "CSAY" + cs.getName() + ": " + ChatColor.translateAlternateColorCodes('&', String.join(" ", strings));
                for (Player ps : Bukkit.getOnlinePlayers()) {
                    ps.sendMessage(str);
                }
                // The sender receives its own copy here because it is not among the online players
                // looped over above.
                cs.sendMessage(str);
            } else {
                cs.sendMessage(ChatColor.RED + "Fail: Format: /csay [message]");
            }
        }
        return true;
    }
}
