/*
 * Adds an online player to the shared PaperPatch.mutedplayers collection, which records who is
 * muted. Players need op or paperpatch.mute.enable and may not target themselves, while the
 * console may target anyone. Only the first argument is read, and any others are ignored. A target
 * already in the collection is refused, so this command adds each player at most once.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class muteCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.mute.enable")) {
                // Any non-empty argument list uses only strings[0]; an empty list gets the
                // self-mute refusal, because no target was given.
                if (strings.length != 0){
                    Player targ = Bukkit.getPlayer(strings[0]);
                    if (targ != null) {
                        // Self-targeting is detected by comparing names, so "/mute <own name>" is
                        // refused even though it resolves to an online player.
                        if (!targ.getName().equals(p.getName())) {
                            // Checking contains before adding keeps duplicates out and lets a
                            // repeated attempt be answered with "already muted".
                            if (!PaperPatch.mutedplayers.contains(targ)) {
                                PaperPatch.mutedplayers.add(targ);
                                targ.sendMessage(ChatColor.GREEN + "Success: You are now muted.");
                                p.sendMessage("Success: You successfully muted " + targ.getName());
                            } else {
                                commandSender.sendMessage(ChatColor.RED + "Fail: That player is already muted.");
                            }
                        } else {
                            p.sendMessage(ChatColor.RED + "Fail: You can't mute yourself.");
                        }
                    } else{
                        p.sendMessage(ChatColor.RED + "This player doesn't exist or is offline.");
                    }
                } else{
                    commandSender.sendMessage(ChatColor.RED + "Fail: You can't mute yourself.");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.mute.enable) to use this command.");
            }
        } else{
            // The console path has no self-check, because the console is not a player and cannot
            // be the target.
            if (strings.length != 0){
                Player targ = Bukkit.getPlayer(strings[0]);
                if (targ != null) {
                    if (!PaperPatch.mutedplayers.contains(targ)) {
                        PaperPatch.mutedplayers.add(targ);
                        targ.sendMessage(ChatColor.GREEN + "Success: You are now muted.");
                        commandSender.sendMessage("Success: You successfully muted " + targ.getName());
                    } else {
                        commandSender.sendMessage(ChatColor.RED + "Fail: That player is already muted.");
                    }
                } else{
                    commandSender.sendMessage(ChatColor.RED + "This player doesn't exist or is offline.");
                }
            } else{
                commandSender.sendMessage(ChatColor.RED + "Fail: You can't mute yourself.");
            }
        }
        return true;
    }
}
