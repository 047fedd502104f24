/*
 * Opens ender chest inventories on a command. An op or paperpatch.enderchest player with no
 * argument sees their own ender chest, and with one name sees that online player's. The console
 * must give a name and makes that player open their own. Each outcome is reported to the sender by
 * a coloured Success or Fail message, and onCommand returns true on every path.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Opens an ender chest: a player's own, or for a player the ender chest of one named online player.
 * The console opens a named player's own ender chest for them.
 */
public class EnderchestCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Any sender that is not a Player, such as the console, goes to the else branch, which
        // acts on a named player rather than on the sender.
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.enderchest")) {
                if (args.length == 1) {
                    // Bukkit.getPlayer gives null when the name matches no online player, and the
                    // next check turns that into the Fail reply.
                    Player targ = Bukkit.getPlayer(args[0]);
                    if (targ != null) {
                        // The sender, not the target, opens the target's ender chest, and the
                        // target gets no message, unlike the console case below.
                        p.openInventory(targ.getEnderChest());
                        p.sendMessage(ChatColor.GREEN + "Success: You now see " + targ.getName() + "'s enderchest.");
                    } else {
                        p.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                    }
                } else if (args.length == 0) {
                    p.openInventory(p.getEnderChest());
                    p.sendMessage(ChatColor.GREEN + "Success: You now see your enderchest.");
                } else {
                    // Two or more arguments land here, for example "/enderchest Alex Steve".
                    p.sendMessage(ChatColor.RED + "Fail: Usage: /enderchest (player)");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.enderchest) to use this command.");
            }
        } else {
            if (args.length == 1) {
                Player targ = Bukkit.getPlayer(args[0]);
                if (targ != null) {
                    // Here the target opens their own ender chest, so both the target and the
                    // console get a message.
                    targ.openInventory(targ.getEnderChest());
                    targ.sendMessage(ChatColor.GREEN + "Success: You now see your enderchest.");
                    commandSender.sendMessage(ChatColor.GREEN + "Success: You showed " + targ.getName() + " their enderchest.");
                } else {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                }
            } else if (args.length == 0) {
                // With no name the console has no ender chest of its own to open, so it is
                // refused.
                commandSender.sendMessage(ChatColor.RED + "Fail: You have to be a player to use this command.");
            } else {
                commandSender.sendMessage(ChatColor.RED + "Fail: Usage: /enderchest (player)");
            }
        }
        // Returning true on every path means the server never prints the command's plugin.yml
        // usage text. All errors reach the sender through the messages above.
        return true;
    }
}
