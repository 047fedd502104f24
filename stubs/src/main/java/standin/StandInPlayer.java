// Stand-in server (not a real Minecraft server): an online player's state, and what it is told.
package standin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    final Set<String> permissions = new HashSet<>();
    private final Set<Player> hidden = new HashSet<>();
    private final StandInInventory inventory = new StandInInventory("Inventory", 41);
    private final StandInInventory enderChest = new StandInInventory("Ender Chest", 27);
    private StandInInventory open;
    boolean op;
    private double health = 20;
    private int food = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean invulnerable;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    String status() {
        List<String> hiddenFrom = server.getOnlinePlayers().stream()
                .filter(other -> !other.canSee(this)).map(Player::getName).toList();
        String view = open == null ? "none" : open.title + " (" + open.size + " slots)";
        return name + ": health " + health + ", food " + food + ", " + gameMode + ", flight allowed: "
                + allowFlight + ", invulnerable: " + invulnerable + ", items: " + inventory.items
                + ", open inventory: " + view + ", cannot see " + name + ": " + hiddenFrom;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Any value is stored, even below 0 or above the maximum, unlike Bukkit, which throws
        // IllegalArgumentException for those.
        this.health = health;
    }

    // The stand-in has no attributes, so every player keeps the default maximum health.
    @Override
    public double getMaxHealth() {
        return 20;
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public void kickPlayer(String message) {
        server.out.println(name + " was kicked: " + message);
        server.leave(this);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = (StandInInventory) inventory;
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }
        };
    }

    @Override
    public InventoryView openWorkbench(Location location, boolean force) {
        // Location and force are ignored, so a 10-slot crafting view always opens; Bukkit returns
        // null without opening anything when force is false and no workbench stands at the
        // location.
        return openInventory(new StandInInventory("Crafting", 10));
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        // A player always sees themself, as on a server.
        if (player != this) {
            hidden.add(player);
        }
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player);
    }

    @Override
    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }
}
