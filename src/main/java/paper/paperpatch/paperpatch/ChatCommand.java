/*
 * Controls chat for the whole server. The keywords on and off set the static flag
 * PaperPatch.isChatEnabled and announce the change to everyone; clear floods every online player's
 * chat with blank lines; localclear does the same for the caller only. Players need op or
 * paperpatch.chat, while other senders skip that check. Keywords are matched case-insensitively,
 * so 'OFF' and 'off' act the same.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class ChatCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.chat")) {
                // An empty argument list is answered before the single-argument test; a player
                // giving two or more arguments matches neither test and gets no reply.
                if (args.length == 0) {
                    p.sendMessage(ChatColor.RED + "Fail: Format: /chat [ON/OFF/CLEAR/LOCALCLEAR]");
                    return true;
                }
                if (args.length == 1) {
                    String choice = args[0];
                    if (choice.equalsIgnoreCase("on")) {
                        // The flag is a static field of PaperPatch, so the change applies
                        // server-wide to any code that reads it, with no per-player scope.
                        PaperPatch.isChatEnabled = true;
                        for (Player ps : Bukkit.getOnlinePlayers()) {
                            ps.sendMessage(ChatColor.GREEN + "Success: Chat has been enabled.");
                        }
                    } else if (choice.equalsIgnoreCase("off")) {
                        PaperPatch.isChatEnabled = false;
                        for (Player ps : Bukkit.getOnlinePlayers()) {
                            ps.sendMessage(ChatColor.GREEN + "Success: Chat has been disabled.");
                        }
                    } else if (choice.equalsIgnoreCase("clear")) {
                        for (Player ps : Bukkit.getOnlinePlayers()) {
                            // One hundred blank lines push earlier messages out of the visible
                            // chat area, so the notice that follows ends up as the newest line.
                            for (Integer i = 0; i < 100; i++) {
                                ps.sendMessage(" ");
                            }
                            ps.sendMessage(ChatColor.GREEN + "Success: " + p.getName() + " has cleared the chat.");
                        }
                        // The caller already got the broadcast notice inside the loop, so this is
                        // a second, personal confirmation.
                        p.sendMessage(ChatColor.GREEN + "Success: You cleared the chat.");
                    } else if (choice.equalsIgnoreCase("localclear")) {
                        for (Integer i = 0; i < 100; i++) {
                            p.sendMessage(" ");
                        }
                        p.sendMessage(ChatColor.GREEN + "Success: You locally cleared your chat successfully.");
                    } else {
                        p.sendMessage(ChatColor.RED + "Fail: Format: /chat [ON/OFF/CLEAR/LOCALCLEAR]");
                    }
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.chat) to use this command.");
                return true;
            }
        } else {
            if (args.length == 0) {
                commandSender.sendMessage(ChatColor.RED + "Fail: Format: /chat [ON/OFF/CLEAR/LOCALCLEAR]");
                return true;
            }
            // Unlike the player branch, this branch reads only args[0] and ignores any further
            // arguments, so '/chat off now' still disables chat.
            String choice = args[0];
            if (choice.equalsIgnoreCase("on")) {
                PaperPatch.isChatEnabled = true;
                for (Player ps : Bukkit.getOnlinePlayers()) {
                    ps.sendMessage(ChatColor.GREEN + "Success: Chat has been enabled.");
                }
            } else if (choice.equalsIgnoreCase("off")) {
                PaperPatch.isChatEnabled = false;
                for (Player ps : Bukkit.getOnlinePlayers()) {
                    ps.sendMessage(ChatColor.DARK_GREEN + "Success: Chat has been disabled.");
                }
            } else if (choice.equalsIgnoreCase("clear")) {
                for (Player ps : Bukkit.getOnlinePlayers()) {
                    for (Integer i = 0; i < 100; i++) {
                        ps.sendMessage(" ");
                    }
                    ps.sendMessage(ChatColor.GREEN + "Success: " + commandSender.getName() + " has cleared the chat.");
                }
                commandSender.sendMessage(ChatColor.GREEN + "Success: You cleared the chat.");
            } else if (choice.equalsIgnoreCase("localclear")) {
                // For a console sender the blank lines are just written to its output.
                for (Integer i = 0; i < 100; i++) {
                    commandSender.sendMessage(" ");
                }
                commandSender.sendMessage(ChatColor.GREEN + "Success: You locally cleared your chat successfully.");
            } else {
                commandSender.sendMessage(ChatColor.RED + "Fail: Format: /chat [ON/OFF/CLEAR/LOCALCLEAR]");
            }
        }

        return true;
    }
}
