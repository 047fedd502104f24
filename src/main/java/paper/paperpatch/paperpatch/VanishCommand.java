/*
 * Toggles whether a player is hidden from everyone online, using the shared PaperPatch.vanished
 * collection as the record of who is hidden. A player with op or paperpatch.vanish toggles a named
 * player when given exactly one argument, and toggles themselves otherwise. The console may only
 * toggle a named player. Each toggle flips the target's membership in the collection, calls
 * showPlayer or hidePlayer for every online player, and broadcasts a "[+]" or "[-]" line with the
 * name. The collection and the visibility calls must stay in step, because membership alone
 * decides which way the next toggle goes.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class VanishCommand implements CommandExecutor {
    /**
     * Passed as the owning plugin to hidePlayer and showPlayer; Bukkit tracks hides per plugin, so
     * a show only undoes a hide made with this same plugin object.
     */
    private static PaperPatch main = PaperPatch.getMain();
    private static PaperPatch plugin = PaperPatch.getInstance();

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (commandSender instanceof Player p) {
            if (p.isOp() || p.hasPermission("paperpatch.vanish")) {
                // Exactly one argument selects a target; zero, two or more arguments fall to the
                // else branch and toggle the sender, so "/vanish a b" vanishes the sender.
                if (args.length == 1){
                    Player targ = Bukkit.getPlayer(args[0]);
                    if (targ != null) {
                        // Membership decides direction: if the target is present it is currently
                        // vanished and this branch reveals it, and if it is absent the else branch
                        // hides it.
                        if (PaperPatch.vanished.contains(targ)) {
                            PaperPatch.vanished.remove(targ);
                            // Loops over the players online at this moment, including the target
                            // itself; players who join later are not reached by this loop.
                            for (Player pl : Bukkit.getOnlinePlayers()) {
                                pl.showPlayer(main, targ);
                                pl.sendMessage(ChatColor.GREEN + "[+] " + targ.getName());
                            }
                            targ.sendMessage(ChatColor.GREEN + "Success: You are not vanished anymore.");
                            p.sendMessage(ChatColor.GREEN + "Success: " + targ.getName() + " is not vanished anymore.");
                        } else {
                            PaperPatch.vanished.add(targ);
                            for (Player pl : Bukkit.getOnlinePlayers()) {
                                pl.hidePlayer(main, targ);
                                pl.sendMessage(ChatColor.RED + "[-] " + targ.getName());
                            }
                            targ.sendMessage(ChatColor.GREEN + "Success: You are now vanished.");
                            p.sendMessage(ChatColor.GREEN + "Success: You vanished " + targ.getName() + ".");
                        }
                    } else {
                        // Bukkit.getPlayer looks only at online players and may match a name
                        // prefix, so "Ste" can resolve to an online "Steve"; a name with no online
                        // match lands here.
                        p.sendMessage(ChatColor.RED + "Fail: This player doesn't exist or is offline");
                    }
                } else {
                    if (PaperPatch.vanished.contains(p)) {
                        PaperPatch.vanished.remove(p);
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            pl.showPlayer(main, p);
                            pl.sendMessage(ChatColor.GREEN + "[+] " + p.getName());
                        }
                        p.sendMessage(ChatColor.GREEN + "Success: You are not vanished anymore.");
                    } else {
                        PaperPatch.vanished.add(p);
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            pl.hidePlayer(main, p);
                            pl.sendMessage(ChatColor.RED + "[-] " + p.getName());
                        }
                        p.sendMessage(ChatColor.GREEN + "Success: You are now vanished.");
                    }
                }
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.vanish) to use this command.");
            }
        } else {
            // The console has no self to hide, so it must name exactly one target; the branches
            // below mirror the player path, with the reply going to commandSender.
            if (args.length == 1){
                Player targ = Bukkit.getPlayer(args[0]);
                if (targ != null) {
                    if (PaperPatch.vanished.contains(targ)) {
                        PaperPatch.vanished.remove(targ);
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            pl.showPlayer(main, targ);
                            pl.sendMessage(ChatColor.GREEN + "[+] " + targ.getName());
                        }
                        targ.sendMessage(ChatColor.GREEN + "Success: You are not vanished anymore.");
                        commandSender.sendMessage(ChatColor.GREEN + "Success: " + targ.getName() + " is not vanished anymore.");
                    } else {
                        PaperPatch.vanished.add(targ);
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            pl.hidePlayer(main, targ);
                            pl.sendMessage(ChatColor.RED + "[-] " + targ.getName());
                        }
                        targ.sendMessage(ChatColor.GREEN + "Success: You are now vanished.");
                        commandSender.sendMessage(ChatColor.GREEN + "Success: You vanished " + targ.getName() + ".");
                    }
                } else {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This player doesn't exist or is offline");
                }
            } else {
                commandSender.sendMessage(ChatColor.RED + "Fail: You can't be vanished because you are not a player.");
            }
        }
        // Returns true on every path, so Bukkit never prints the command's usage text; each
        // failure has already been reported by its own message.
        return true;
    }
}
