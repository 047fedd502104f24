/*
 * Sets a player's food level to 20, a full hunger bar, either for the caller when no argument is
 * given or for a named online player. Players need op or paperpatch.feed. Other senders skip that
 * check but must name a target, because they have no food level of their own.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FeedCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.feed")) {
                if (args.length == 1) {
                    // Bukkit.getPlayer resolves only online players, so an offline or unknown name
                    // returns null and ends the command here.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                        return true;
                    }
                    // Only the food level is set; saturation and health stay as they were.
                    target.setFoodLevel(20);
                    target.sendMessage(ChatColor.GREEN + "Success: You are now feeded.");
                    p.sendMessage(ChatColor.GREEN + "Success: You feeded " + target.getName() + ".");
                } else if (args.length == 0) {
                    p.setFoodLevel(20);
                    p.sendMessage(ChatColor.GREEN + "Success: You are now feeded.");
                } else {
                    // Two or more arguments are rejected rather than acting on the first name.
                    p.sendMessage("Fail: Usage: /feed (player)");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.feed) to use this command.");
                return true;
            }
        } else {
            if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                    return true;
                }
                target.setFoodLevel(20);
                target.sendMessage(ChatColor.GREEN + "Success: You are now feeded.");
                commandSender.sendMessage(ChatColor.GREEN + "Success: You feeded " + target.getName() + ".");
            } else if (args.length == 0) {
                commandSender.sendMessage(ChatColor.GREEN + "Fail: You cannot feed yourself because you are not a player.");
            } else {
                commandSender.sendMessage("Fail: Usage: /feed [player]");
            }
        }
        return true;
    }
}
