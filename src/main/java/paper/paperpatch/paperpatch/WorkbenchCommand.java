/*
 * Opens a crafting table screen for the sender or a named online player without needing a real
 * workbench block. A player with op or paperpatch.workbench opens one for themselves with no
 * arguments, or sends one to a target with one argument. The console can only target someone, and
 * any other argument count gets a usage line.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class WorkbenchCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.workbench")) {
                if (args.length == 1) {
                    Player targ = Bukkit.getPlayer(args[0]);
                    if (targ != null) {
                        // With a null location Bukkit uses the player's own position, and force
                        // set to true opens the screen even though no workbench block is there;
                        // the returned view's top inventory is not used.
                        targ.openWorkbench(null, true).getTopInventory();
                        targ.sendMessage(ChatColor.GREEN + "Success: You now see workbench.");
                        p.sendMessage(ChatColor.GREEN + "Success: You showed workbench to " + targ.getName() + ".");
                    } else {
                        p.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                    }
                } else if (args.length == 0) {
                    p.openWorkbench(null, true).getTopInventory();
                    p.sendMessage(ChatColor.GREEN + "Success: You now see workbench");
                } else {
                    // Two or more arguments end here; unlike the other failure messages, this
                    // usage line carries no colour.
                    p.sendMessage("Fail: Usage: /workbench (player)");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.workbench) to use this command.");
            }
        } else {
            if (args.length == 1) {
                Player targ = Bukkit.getPlayer(args[0]);
                if (targ != null) {
                    targ.openWorkbench(null, true).getTopInventory();
                    targ.sendMessage(ChatColor.GREEN + "Success: You now see workbench.");
                    commandSender.sendMessage(ChatColor.GREEN + "Success: You showed workbench to " + targ.getName() + ".");
                } else {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                }
            } else if (args.length == 0) {
                // A console with no arguments has no player to open the screen for, so it is
                // refused.
                commandSender.sendMessage(ChatColor.RED + "Fail: You have to be a player to use this command.");
            } else {
                commandSender.sendMessage("Fail: Usage: /workbench (player)");
            }
        }
        // Always returns true, so Bukkit's built-in usage message is never shown; each case has
        // already sent its own reply.
        return true;
    }
}
