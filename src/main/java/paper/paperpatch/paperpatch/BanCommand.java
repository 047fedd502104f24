/*
 * Handles the ban command by adding a permanent name ban with either a default reason or a
 * one-word reason, then kicking the named player if they are online. Players need op or the
 * paperpatch.ban permission, while any non-player sender skips that check. The player and
 * non-player branches repeat the same one-or-two-argument logic and differ only in who receives
 * the reply.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class BanCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] strings) {
        if (commandSender instanceof Player p) {
            // Op status alone is enough, because the permission node is only checked for non-op
            // players.
            if (p.isOp() || p.hasPermission("paperpatch.ban")) {
                if (strings.length == 1) {
                    // The two null arguments leave the ban with no expiry, so it is permanent, and
                    // with no recorded source; the name is stored without checking that such a
                    // player exists.
                    Bukkit.getBanList(BanList.Type.NAME).addBan(strings[0], "Default ban reason", null, null);
                    p.sendMessage(ChatColor.GREEN + "Success: Banned " + strings[0]);
                    // The lookup comes after the ban is stored, so a kicked player who rejoins is
                    // already refused; an offline name gives null and nobody is kicked.
                    Player target = Bukkit.getPlayer(strings[0]);
                    if (target != null) {
                        target.kickPlayer("You got banned. Rejoin for reason");
                    }
                } else if (strings.length == 2) {
                    // Arguments arrive split on spaces, so a reason here is exactly one word;
                    // '/ban Steve griefing spawn' has three arguments and gets the usage message
                    // instead.
                    Bukkit.getBanList(BanList.Type.NAME).addBan(strings[0], strings[1], null, null);
                    p.sendMessage(ChatColor.GREEN + "Success: Banned " + strings[0] + " for " + strings[1]);
                    Player target = Bukkit.getPlayer(strings[0]);
                    if (target != null) {
                        target.kickPlayer("You got banned. Rejoin for reason");
                    }
                } else {
                    p.sendMessage(ChatColor.RED + "Fail: Format: /ban [player] (reason) .");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.ban) to use this command.");
            }
        } else {
            // Non-player senders reach this branch without any op or permission check.
            if (strings.length == 1) {
                Bukkit.getBanList(BanList.Type.NAME).addBan(strings[0], "Default ban reason", null, null);
                commandSender.sendMessage(ChatColor.GREEN + "Success: Banned " + strings[0]);
                Player target = Bukkit.getPlayer(strings[0]);
                if (target != null) {
                    target.kickPlayer("You got banned. Rejoin for reason");
                }
            } else if (strings.length == 2) {
                Bukkit.getBanList(BanList.Type.NAME).addBan(strings[0], strings[1], null, null);
                commandSender.sendMessage(ChatColor.GREEN + "Success: Banned " + strings[0] + " for " + strings[1]);
                Player target = Bukkit.getPlayer(strings[0]);
                if (target != null) {
                    target.kickPlayer("You got banned. Rejoin for reason");
                }
            } else {
                commandSender.sendMessage(ChatColor.RED + "Fail: Format: /ban [player] (reason).");
            }
        }
        // Returning true every time stops the server from printing the command's registered usage
        // text after these custom messages.
        return true;
    }
}
