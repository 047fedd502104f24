/*
 * Reports whether the sender may use & colour codes in chat, based on op or paperpatch.colorchat;
 * the console is always told no. It only sends a message and changes no permissions or state.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ifyoucanseethisyoucanusecoloredchatCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            // Either op or the node grants it; the "&color" in the replies is plain text shown to
            // the player and is not translated here.
            if (!(p.isOp() || p.hasPermission("paperpatch.colorchat"))) {
                p.sendMessage(ChatColor.RED + "Fail: You can't use color chat (&color) because you are not op and you don't have permission (paperpatch.colorchat).");
            } else {
                p.sendMessage(ChatColor.GREEN + "Success: You can use color chat (&color) because you are either op or you have permission (paperpatch.colorchat).");
            }
        } else {
            commandSender.sendMessage(ChatColor.RED + "Fail: You can't use color chat (&color) because console can only send commands.");
        }
        return true;
    }
}
