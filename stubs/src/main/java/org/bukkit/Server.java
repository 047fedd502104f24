// Stand-in for the Paper API 1.19.4 (not the real API): what Bukkit asks of the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import java.util.Collection;

public interface Server {
    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    BanList getBanList(BanList.Type type);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    PluginManager getPluginManager();

    boolean dispatchCommand(CommandSender sender, String commandLine);
}
