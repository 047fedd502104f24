package paper.paperpatch.paperpatch;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Applies the chat state that the commands set: muted players and, while chat is disabled, players
 * without op or paperpatch.chatdisableimmune cannot chat; op and paperpatch.colorchat players' '&'
 * codes become colours.
 */
public class ChatListener implements Listener {
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player p = event.getPlayer();
        if (PaperPatch.mutedplayers.contains(p)) {
            event.setCancelled(true);
            p.sendMessage(ChatColor.RED + "Fail: You can't chat because you are muted.");
        } else if (!PaperPatch.isChatEnabled && !(p.isOp() || p.hasPermission("paperpatch.chatdisableimmune"))) {
            event.setCancelled(true);
            p.sendMessage(ChatColor.RED + "Fail: You can't chat because chat is disabled.");
        } else if (p.isOp() || p.hasPermission("paperpatch.colorchat")) {
            event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
        }
    }
}
