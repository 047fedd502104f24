/*
 * Responds to every sender and every argument list with the same red permission-failure message,
 * and returns true so Bukkit shows no usage text.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class TestCommand implements CommandExecutor {

    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
        commandSender.sendMessage(ChatColor.RED + "Fail: You have to be OP or have permission (paperpatch.) to use this command.");
        return true;
    }
}
