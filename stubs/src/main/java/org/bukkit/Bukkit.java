// Stand-in for the Paper API 1.19.4 (not the real API): the static front of the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import java.util.Collection;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    /**
     * Calling this again replaces the server in this stub. Bukkit throws once a server is already
     * set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BanList getBanList(BanList.Type type) {
        return server.getBanList(type);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }
}
