/*
 * Changes the game mode of the calling player or of a named online player. The mode can be a digit
 * from 0 to 3 or a mode name, matched ignoring case. Player senders must be op or hold
 * paperpatch.gamemode, while console-type senders skip that check but can only change someone
 * else. The argument count picks the path: one argument changes the caller, and two arguments give
 * the mode and then the target's name. Each path reports to the sender, and when another player is
 * changed it also messages that player.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields, so each call depends only on the sender and the arguments passed in by Bukkit.
 */
public class GamemodeCommand implements CommandExecutor {

    /**
     * Dispatches first on sender type, then on permission, then on argument count, and finally on
     * the mode text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Pattern matching binds player only when the sender is a player. Everything else, such as
        // the console or a command block, goes to the outer else branch.
        if(sender instanceof Player player) {
            // Ops pass without the permission lookup. A denied player gets only the red message in
            // the matching else, and nothing is changed.
            if(player.isOp() || player.hasPermission("paperpatch.gamemode")) {
                // Exactly one argument applies the mode to the caller. With zero or three or more
                // arguments, neither branch runs and the method ends silently at the final return.
                if (args.length == 1) {
                    if (!(sender instanceof Player)) {
                        sender.sendMessage(ChatColor.RED + "Fail: You have to be player to use this command!");
                        return true;
                    }

                    // Numeric codes map as 0 survival, 1 creative, 2 adventure and 3 spectator.
                    // This chain and the name chain below are separate if statements, but one
                    // argument can match at most one entry across both, so at most one mode is
                    // set. For example, "1" sets creative here and matches nothing below.
                    if(args[0].equalsIgnoreCase("0")) {
                        player.setGameMode(GameMode.SURVIVAL);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is survival!");
                    }
                    else if(args[0].equalsIgnoreCase("1")) {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is creative!");
                    }
                    else if(args[0].equalsIgnoreCase("2")) {
                        player.setGameMode(GameMode.ADVENTURE);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is adventure!");
                    }
                    else if(args[0].equalsIgnoreCase("3")) {
                        player.setGameMode(GameMode.SPECTATOR);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is spectator!");
                    }

                    // Names are compared ignoring case, so "Creative" and "CREATIVE" both select
                    // creative. An argument that is neither a listed digit nor a listed name
                    // leaves the mode as it was and sends no reply.
                    if(args[0].equalsIgnoreCase("survival")) {
                        player.setGameMode(GameMode.SURVIVAL);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is survival!");
                    }
                    else if(args[0].equalsIgnoreCase("creative")) {
                        player.setGameMode(GameMode.CREATIVE);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is creative!");
                    }
                    else if(args[0].equalsIgnoreCase("adventure")) {
                        player.setGameMode(GameMode.ADVENTURE);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is adventure!");
                    }
                    else if(args[0].equalsIgnoreCase("spectator")) {
                        player.setGameMode(GameMode.SPECTATOR);
                        player.sendMessage(ChatColor.GREEN + "Success: Your gamemode is spectator!");
                    }
                }
                else if (args.length == 2) {
                    // In the two-argument form, args[0] is the mode and args[1] is the target, as
                    // in /gamemode 1 <name>. The lookup only finds players who are online and
                    // yields null when none matches, which the next check turns into a failure
                    // message.
                    Player target = Bukkit.getPlayer(args[1]);

                    if (target == null) {
                        player.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline");
                        return true;
                    }

                    // The sender is told first, then the target's mode is set, then the target
                    // gets its own message. Callers may name themselves as the target, in which
                    // case both messages reach the same player.
                    if(args[0].equalsIgnoreCase("0")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is survival!");
                    }
                    else if(args[0].equalsIgnoreCase("1")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is creative");
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is creative!");
                    }
                    else if(args[0].equalsIgnoreCase("2")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is adventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is adventure!");
                    }
                    else if(args[0].equalsIgnoreCase("3")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is spectator");
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is spectator!");
                    }

                    // Uses the same case-insensitive names as the one-argument form. A found
                    // target with an unrecognised mode is left unchanged, and neither side is
                    // messaged.
                    if(args[0].equalsIgnoreCase("survival")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is survival!");
                    }
                    else if(args[0].equalsIgnoreCase("creative")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is creative");
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is creative!");
                    }
                    else if(args[0].equalsIgnoreCase("adventure")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is adventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is adventure!");
                    }
                    else if(args[0].equalsIgnoreCase("spectator")) {
                        player.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is spectator");
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is spectator!");
                    }
                }
            } else {
                // Denial is the whole response: no mode is touched, and the method still returns
                // true below.
                player.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.gamemode) to use this command.");
            }
        }
        else {
            // Non-player senders get no permission check. With one argument they have no mode of
            // their own, so every recognised mode gets the same refusal. An unrecognised argument
            // matches nothing and falls through to the final return without a message.
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("0")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("1")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("2")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("3")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("survival")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("creative")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("adventure")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("spectator")) {
                    sender.sendMessage(ChatColor.RED + "Fail: You can't change your gamemode because you are not a player!");
                    return true;
                }
            } else {
                // Mirrors the player's targeted branch, except that confirmations go to the sender
                // object instead of a player. Zero or three or more arguments reach no branch and
                // produce no output.
                if (args.length == 2) {
                    Player target = Bukkit.getPlayer(args[1]);

                    if (target == null) {
                        sender.sendMessage(ChatColor.RED + "Fail: This person doesn't exist or is offline");
                        return true;
                    }

                    // Uses the same numeric codes and the same ordering as the player branch: the
                    // sender's confirmation comes before the mode change, and the target's message
                    // comes after it.
                    if (args[0].equalsIgnoreCase("0")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is survival!");
                    } else if (args[0].equalsIgnoreCase("1")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is creative");
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is creative!");
                    } else if (args[0].equalsIgnoreCase("2")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is adventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(ChatColor.GREEN + "Your gamemode is adventure!");
                    } else if (args[0].equalsIgnoreCase("3")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is spectator");
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is spectator!");
                    }

                    if (args[0].equalsIgnoreCase("survival")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is survival");
                        target.setGameMode(GameMode.SURVIVAL);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is survival!");
                    } else if (args[0].equalsIgnoreCase("creative")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is creative");
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is creative!");
                    } else if (args[0].equalsIgnoreCase("adventure")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is adventure");
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is adventure!");
                    } else if (args[0].equalsIgnoreCase("spectator")) {
                        sender.sendMessage(ChatColor.GREEN + "Success: Now gamemode of the target (" + target.getName() + ") is spectator");
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(ChatColor.GREEN + "Success: Your gamemode is spectator!");
                    }
                }
            }
        }
        // Every path returns true, so Bukkit never prints the usage text from the command's plugin
        // description, even for a wrong argument count.
        return true;
    }
}
