// Stand-in for the Paper API 1.19.4 (not the real API).
package org.bukkit.event;

public abstract class Event {
}
