/*
 * Removes an online player from the shared PaperPatch.mutedplayers collection, undoing what the
 * mute command adds. Players need op or paperpatch.mute.disable and may not target themselves,
 * while the console may target anyone. Only the first argument is read. A target that is not in
 * the collection is reported as not muted and nothing changes.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class unMuteCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] strings) {
        if (commandSender instanceof Player p){
            if (p.isOp() || p.hasPermission("paperpatch.mute.disable")){
                // An empty argument list gets the self-unmute refusal; otherwise strings[0] names
                // the target and any further arguments are ignored.
                if (strings.length != 0){
                    Player targ = Bukkit.getPlayer(strings[0]);
                    if (targ != null) {
                        // Names are compared to spot self-targeting, so "/unmute <own name>" is
                        // refused even when the name resolves to an online player.
                        if (!targ.getName().equals(p.getName())){
                            // Removing only after contains succeeds lets the reply distinguish a
                            // real unmute from a player who was not muted.
                            if (PaperPatch.mutedplayers.contains(targ)){
                                PaperPatch.mutedplayers.remove(targ);
                                targ.sendMessage(ChatColor.GREEN + "Success: You are now unmuted anymore.");
                                p.sendMessage(ChatColor.GREEN + "Success: You successfully unmuted " + targ.getName());
                            } else {
                                // In this branch commandSender is the same player as p, so the
                                // refusal reaches the caller.
                                commandSender.sendMessage(ChatColor.RED + "Fail: That player isn't muted.");
                            }
                        } else {
                            p.sendMessage(ChatColor.RED + "Fail: You can't unmute yourself.");
                        }
                    } else {
                        p.sendMessage(ChatColor.RED + "This player doesn't exist or is offline.");
                    }
                } else {
                    p.sendMessage(ChatColor.RED + "Fail: You can't unmute yourself.");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.mute.disable) to use this command.");
            }
        } else {
            // The console path skips the self-check, because the console cannot itself be in the
            // muted collection.
            if (strings.length != 0){
                Player targ = Bukkit.getPlayer(strings[0]);
                if (targ != null) {
                  if (PaperPatch.mutedplayers.contains(targ)){
                      PaperPatch.mutedplayers.remove(targ);
                      targ.sendMessage(ChatColor.GREEN + "Success: You are now unmuted anymore.");
                      commandSender.sendMessage("Success: You successfully unmuted " + targ.getName());
                  } else {
                      commandSender.sendMessage(ChatColor.RED + "Fail: That player isn't muted.");
                  }
                } else {
                    commandSender.sendMessage(ChatColor.RED + "This player doesn't exist or is offline.");
                }
            } else {
                commandSender.sendMessage(ChatColor.RED + "Fail: You can't unmute yourself");
            }
        }
        return true;
    }
}
