// Stand-in server (not a real Minecraft server): an inventory with a title, a size and named items.
package standin;

import org.bukkit.inventory.PlayerInventory;

import java.util.ArrayList;
import java.util.List;

class StandInInventory implements PlayerInventory {
    final String title;
    final int size;
    final List<String> items = new ArrayList<>();

    StandInInventory(String title, int size) {
        this.title = title;
        this.size = size;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void clear() {
        items.clear();
    }
}
