// Stand-in for the Paper API 1.19.4 (not the real API).
package org.bukkit;

public enum GameMode {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR
}
