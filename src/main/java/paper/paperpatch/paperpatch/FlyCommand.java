/*
 * Toggles whether a player may fly: the caller when there is no argument, otherwise a named online
 * player. The current state is read from the shared PaperPatch.flyingplayers collection rather
 * than from the player, so each add or remove must stay paired with its setAllowFlight call to
 * keep the two in step. Players need op or paperpatch.fly. Other senders skip that check but must
 * name a target.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FlyCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.fly")) {
                if (args.length == 0) {
                    // Membership in flyingplayers decides the direction: a player who was allowed
                    // flight by other means but is not in the collection gets flight turned on,
                    // not off, the first time.
                    if (PaperPatch.flyingplayers.contains(p)) {
                        p.sendMessage(ChatColor.GREEN + "Success: Now you can't fly!");
                        p.setAllowFlight(false);
                        PaperPatch.flyingplayers.remove(p);
                    } else {
                        p.sendMessage(ChatColor.GREEN + "Success: Now you can fly!");
                        p.setAllowFlight(true);
                        PaperPatch.flyingplayers.add(p);
                    }
                } else if (args.length >= 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline!");
                        return true;
                    }
                    // If the caller names themselves, the effect matches the no-argument case, and
                    // both the target message and the confirmation go to them.
                    if (PaperPatch.flyingplayers.contains(target)) {
                        target.sendMessage(ChatColor.GREEN + "Success: Now you can't fly!");
                        target.setAllowFlight(false);
                        PaperPatch.flyingplayers.remove(target);
                        p.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " now can't fly!");
                    } else {
                        target.sendMessage(ChatColor.GREEN + "Success: Now you can fly!");
                        target.setAllowFlight(true);
                        PaperPatch.flyingplayers.add(target);
                        p.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " now can fly!");
                    }
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.fly) to use this command.");
                return true;
            }
        } else {
            if (args.length == 0) {
                // A non-player has nothing to toggle, so this case only replies with an error.
                commandSender.sendMessage(ChatColor.RED + "Fail: You can't fly because you are not a player.");
            } else if (args.length >= 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline!");
                    return true;
                }
                if (PaperPatch.flyingplayers.contains(target)) {
                    target.sendMessage(ChatColor.GREEN + "Success: Now you can't fly!");
                    target.setAllowFlight(false);
                    PaperPatch.flyingplayers.remove(target);
                    commandSender.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " now can't fly!");
                } else {
                    target.sendMessage(ChatColor.GREEN + "Success: Now you can fly!");
                    target.setAllowFlight(true);
                    PaperPatch.flyingplayers.add(target);
                    commandSender.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " now can fly!");
                }
            }
        }
        return true;
    }
}
