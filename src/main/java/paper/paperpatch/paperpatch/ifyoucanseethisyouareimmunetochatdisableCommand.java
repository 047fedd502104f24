/*
 * Tells the sender whether they are exempt while chat is disabled: a player with op or
 * paperpatch.chatdisableimmune gets a green yes, any other player gets a red no, and the console
 * is always told no. It only reports and changes no state.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ifyoucanseethisyouareimmunetochatdisableCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            // The check is negated so the refusal comes first; op alone grants immunity even
            // without the permission node.
            if (!(p.isOp() || p.hasPermission("paperpatch.chatdisableimmune"))) {
                p.sendMessage(ChatColor.RED + "Fail: You can't chat while chat is disabled because you are not op and you don't have permission (paperpatch.chatdisableimmune).");
            } else {
                p.sendMessage(ChatColor.GREEN + "Success: You can chat while chat is disabled because you are either op or you have permission (paperpatch.chatdisableimmune).");
            }
        } else {
            commandSender.sendMessage(ChatColor.RED + "Fail: You can't use chat when it's disabled because console can only send commands.");
        }
        return true;
    }
}
