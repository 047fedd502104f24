/*
 * Opens a new, empty 18-slot inventory titled "Trash bin" for the sender, or for a named player
 * when run from the console. A player may use it if the config flag AllowCommands.trashbin is
 * true, or if they are op or hold paperpatch.trashbin. Nothing in this class keeps a reference to
 * the inventory, so its contents are not held anywhere here once it closes.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class trashbinCommand implements CommandExecutor {
    private PaperPatch plugin = PaperPatch.getInstance();
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] strings) {
        if (commandSender instanceof Player p){
            // The config flag is read on each call; while it is true every player passes, whether
            // or not they are op or hold the permission.
            if (plugin.getConfig().getBoolean("AllowCommands.trashbin") || p.isOp() || p.hasPermission("paperpatch.trashbin")) {
                // Eighteen slots make two rows of nine, with the player as holder; a player's
                // arguments are ignored, so they always get their own bin.
                p.openInventory(Bukkit.createInventory(p,18,"Trash bin"));
            } else {
                p.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.trashbin) to use this command.");
            }
        } else {
            // The console needs exactly one name, because it has no inventory of its own to open.
            if (strings.length == 1){
                Player targ = Bukkit.getPlayer(strings[0]);
                if (targ != null) {
                    targ.openInventory(Bukkit.createInventory(targ,18,"Trash bin"));
                } else {
                    commandSender.sendMessage(ChatColor.RED + "Fail: This player doesn't exist or is offline.");
                }
            }  else {
                commandSender.sendMessage(ChatColor.RED + "Fail: You have to be a player to use that command.");
            }
        }
        return true;
    }
}
