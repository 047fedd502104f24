/*
 * Toggles invulnerability, either for the calling player or for a named online player. Player
 * senders need op or paperpatch.god, while other senders skip that check and must name a target.
 * Each toggle reads the current flag and writes its opposite, so running it twice returns to the
 * starting state. When another player is the target, both that player and the sender are told the
 * new state.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command cmd, String label, String[] args) {
        if(commandSender instanceof Player player) {
            if(player.isOp() || player.hasPermission("paperpatch.god")) {
                // With no arguments, the caller toggles their own flag. For example, a player who
                // is currently invulnerable becomes vulnerable, and the reverse.
                if (args.length == 0) {
                    if (player.isInvulnerable()) {
                        player.setInvulnerable(false);
                        player.sendMessage(ChatColor.GREEN + "Success: You are no longer invulnerable");
                    } else if (!player.isInvulnerable()) {
                        player.setInvulnerable(true);
                        player.sendMessage(ChatColor.GREEN + "Success: You are now invulnerable");
                    }
                }
                else if (args.length >= 1) {
                    Player target = Bukkit.getPlayer(args[0]);

                    if (target == null) {
                        player.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline!");
                        return true;
                    }

                    // Flips the target's flag and messages the target before the sender, so a
                    // caller who names themselves sees both lines.
                    if (target.isInvulnerable()) {
                        target.setInvulnerable(false);
                        target.sendMessage(ChatColor.GREEN + "Success: You are no longer invulnerable");
                        player.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " is no longer invulnerable");
                    } else if (!target.isInvulnerable()) {
                        target.setInvulnerable(true);
                        target.sendMessage(ChatColor.GREEN + "Success: You are now invulnerable");
                        player.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " is now invulnerable");
                    }
                }
            } else {
                player.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.god) to use this command");
            }
        }
        else {
            // A non-player has no invulnerability to toggle, so the no-argument form only reports
            // failure. With one or more arguments, it behaves like the player's targeted branch.
            if(args.length == 0) {
                commandSender.sendMessage(ChatColor.RED + "Fail: You can't be invulnerable because you are not a player.");
            }
            else if (args.length >= 1) {
                Player target = Bukkit.getPlayer(args[0]);

                if (target == null) {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline!");
                    return true;
                }

                if (target.isInvulnerable()) {
                    target.setInvulnerable(false);
                    target.sendMessage(ChatColor.GREEN + "Success: You are no longer invulnerable");
                    commandSender.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " is no longer invulnerable");
                } else if (!target.isInvulnerable()) {
                    target.setInvulnerable(true);
                    target.sendMessage(ChatColor.GREEN + "Success: You are now invulnerable");
                    commandSender.sendMessage(ChatColor.GREEN + "Success: " + target.getName() + " is now invulnerable");
                }
            }
        }

        // Always returns true, so Bukkit never shows the command's usage text.
        return true;
    }
}
