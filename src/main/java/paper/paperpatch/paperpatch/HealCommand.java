/*
 * Restores health to the maximum, either for the calling player or for one named online player.
 * Player senders need op or paperpatch.heal, while other senders skip that check and must name a
 * target. More than one argument produces a usage line instead of a heal.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if(commandSender instanceof Player player) {
            if(player.isOp() || player.hasPermission("paperpatch.heal")) {
                // One argument heals the named online player and confirms to both sides. A name
                // that finds nobody online stops with a failure message.
                if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);

                    if (target == null) {
                        player.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                        return true;
                    }

                    // Sets health to the target's maximum health. Hunger is left untouched.
                    target.setHealth(target.getMaxHealth());
                    target.sendMessage(ChatColor.GREEN + "Success: You are now healed.");
                    player.sendMessage(ChatColor.GREEN + "Success: You healed " + target.getName() + ".");
                }
                else if (args.length == 0) {
                    player.setHealth(player.getMaxHealth());
                    player.sendMessage(ChatColor.GREEN + "Success: You are now healed.");
                }
                else {
                    player.sendMessage("Fail: Usage: /heal (player)");
                }
            }
            else {
                player.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.heal) to use this command.");
            }
        }
        else {
            // Console-type senders can only heal another player by name. The no-argument form just
            // reports that they have no health of their own.
            if(args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);

                if (target == null) {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline.");
                    return true;
                }

                target.setHealth(target.getMaxHealth());
                target.sendMessage(ChatColor.GREEN + "Success: You are now healed.");
                commandSender.sendMessage(ChatColor.GREEN + "Success: You healed " + target.getName() + ".");
            }
            else if (args.length == 0) {
                commandSender.sendMessage(ChatColor.GREEN + "Fail: You cannot heal yourself because you are not a player.");
            }
            else {
                commandSender.sendMessage("Fail: Usage: /heal [player]");
            }
        }
        // Always returns true, so argument errors are reported only by the messages above.
        return true;
    }
}
