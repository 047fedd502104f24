/*
 * Lifts a name ban for exactly one given name, when run by a player with op or paperpatch.unban,
 * or by the console. The name goes straight to Bukkit's name ban list, so the player does not need
 * to be online.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class unbanCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            if (!(p.isOp() || p.hasPermission("paperpatch.unban"))) {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.unban) to use this command.");
            } else {
                if (strings.length == 1) {
                    // No ban lookup comes before pardon, and the success reply follows in every
                    // case, so "/unban Alex" reports "Unbanned Alex" even if that name had no ban.
                    Bukkit.getBanList(BanList.Type.NAME).pardon(strings[0]);
                    p.sendMessage(ChatColor.GREEN + "Success: Unbanned " + strings[0]);
                } else {
                    // Zero, two or more arguments get the format hint, and the ban list is not
                    // touched.
                    p.sendMessage(ChatColor.RED + "Fail: Format: /unban [player].");
                }
            }
        } else {
            if (strings.length == 1) {
                // The console path does the same pardon with no permission check, since only
                // players are checked above.
                Bukkit.getBanList(BanList.Type.NAME).pardon(strings[0]);
                commandSender.sendMessage(ChatColor.GREEN + "Success: Unbanned " + strings[0]);
            } else {
                commandSender.sendMessage(ChatColor.RED + "Fail: Format: /unban [player].");
            }
        }
        return true;
    }
}
