// Stand-in for the Paper API 1.19.4 (not the real API).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * In Bukkit, Player reaches these inventory, ender chest and workbench methods through
 * HumanEntity, which this stub leaves out.
 */
public interface Player extends CommandSender, InventoryHolder {
    PlayerInventory getInventory();

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    int getFoodLevel();

    void setFoodLevel(int value);

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isInvulnerable();

    void setInvulnerable(boolean flag);

    void kickPlayer(String message);

    InventoryView openInventory(Inventory inventory);

    InventoryView openWorkbench(Location location, boolean force);

    Inventory getEnderChest();

    void hidePlayer(Plugin plugin, Player player);

    void showPlayer(Plugin plugin, Player player);

    boolean canSee(Player player);
}
