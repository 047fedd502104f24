/*
 * Empties the calling player's own inventory when they are op or hold paperpatch.clear. There is
 * no target argument, and non-player senders are refused because they have no inventory.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ClearCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.clear")) {
                // Any arguments are ignored, and the items are removed without being dropped or
                // stored anywhere.
                p.getInventory().clear();
                p.sendMessage(ChatColor.GREEN + "Success: Your inventory is now cleaned.");
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.clear) to use this command.");
            }
        } else {
            commandSender.sendMessage(ChatColor.RED + "Fail: You have to be a player to use that command!");
        }
        return true;
    }
}
