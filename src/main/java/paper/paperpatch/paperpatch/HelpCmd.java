/*
 * Prints a fixed list of commands and their argument forms. Players see it when the config key
 * AllowCommands.help is true, or when they are op or hold paperpatch.help. Other senders always
 * see it, without any check. The console list is shorter than the player list: it stops at /mute
 * and leaves out /unmute, /unban, /ban, /chat and /csay.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCmd implements CommandExecutor {
    /**
     * Set once when this executor is constructed, from whatever PaperPatch.getInstance() returns
     * at that moment. Construct this class only after that instance exists, or later config reads
     * will fail.
     */
    private PaperPatch plugin = PaperPatch.getInstance();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            // The config flag is read on every call, so changing AllowCommands.help takes effect
            // without re-registering the command. When the flag is true, any player gets the list
            // regardless of op status or permission.
            if(plugin.getConfig().getBoolean("AllowCommands.help") || sender.isOp() || sender.hasPermission("paperpatch.help")) {
                // Lines are sent in order between two bold headers. Round brackets in the text
                // mark an optional player or message argument, and square brackets mark a required
                // one.
                sender.sendMessage(ChatColor.BOLD + "-HELP-");
                sender.sendMessage(ChatColor.GOLD + "/gamemode [mode] (player)- Changes user gamemode.");
                sender.sendMessage(ChatColor.GOLD + "/feed - (player) Feeds player.");
                sender.sendMessage(ChatColor.GOLD + "/heal (player) - Heals player.");
                sender.sendMessage(ChatColor.GOLD + "/god (player) - Makes player invincible.");
                sender.sendMessage(ChatColor.GOLD + "/fly (player) - Enables fly to player.");
                sender.sendMessage(ChatColor.GOLD + "/trashbin - Shows player an inventory that deletes items you put there.");
                sender.sendMessage(ChatColor.GOLD + "/clear (player) - Clears player's inventory.");
                sender.sendMessage(ChatColor.GOLD + "/enderchest (player) - Opens player's enderchest.");
                sender.sendMessage(ChatColor.GOLD + "/broadcast (message) - Sends message to everyone.");
                sender.sendMessage(ChatColor.GOLD + "/vanish (player) - Allows player to disappear.");
                sender.sendMessage(ChatColor.GOLD + "/workbench - Opens workbench.");
                sender.sendMessage(ChatColor.GOLD + "/broadcast (message) - Sends (message) to everyone.");
                sender.sendMessage(ChatColor.GOLD + "/mute (player) - Mutes (player).");
                sender.sendMessage(ChatColor.GOLD + "/unmute (player) - Unmutes (player).");
                sender.sendMessage(ChatColor.GOLD + "/unban [player] - Unbans [player].");
                sender.sendMessage(ChatColor.GOLD + "/ban [player] - Bans [player].");
                sender.sendMessage(ChatColor.GOLD + "/chat [ON/OFF/CLEAR/LOCALCLEAR] - Enables/Disables/Clears chat.");
                sender.sendMessage(ChatColor.GOLD + "/csay [MESSAGE] - You can only use it as console. Sends [MESSAGE] to every player.");
                sender.sendMessage(ChatColor.BOLD + "-HELP-");
            }
            else{
                sender.sendMessage(ChatColor.RED + "Fail: You have to be op or have permission (paperpatch.help) to use this command.");
            }
        }
        else {
            sender.sendMessage(ChatColor.BOLD + "-HELP-");
            sender.sendMessage(ChatColor.GOLD + "/gamemode [mode] (player)- Changes user gamemode.");
            sender.sendMessage(ChatColor.GOLD + "/feed - (player) Feeds player.");
            sender.sendMessage(ChatColor.GOLD + "/heal (player) - Heals player.");
            sender.sendMessage(ChatColor.GOLD + "/god (player) - Makes player invincible.");
            sender.sendMessage(ChatColor.GOLD + "/fly (player) - Enables fly to player.");
            sender.sendMessage(ChatColor.GOLD + "/trashbin - Shows player an inventory that deletes items you put there.");
            sender.sendMessage(ChatColor.GOLD + "/clear (player) - Clears player's inventory.");
            sender.sendMessage(ChatColor.GOLD + "/enderchest (player) - Opens player's enderchest.");
            sender.sendMessage(ChatColor.GOLD + "/broadcast (message) - Sends message to everyone.");
            sender.sendMessage(ChatColor.GOLD + "/vanish (player) - Allows player to disappear.");
            sender.sendMessage(ChatColor.GOLD + "/workbench - Opens workbench.");
            sender.sendMessage(ChatColor.GOLD + "/broadcast (message) - Sends (message) to everyone.");
            sender.sendMessage(ChatColor.GOLD + "/mute (player) - Mutes (player) .");
            sender.sendMessage(ChatColor.BOLD + "-HELP-");
        }
        // Always returns true, so Bukkit never adds the command's own usage text after the list.
        return true;
    }
}
