// Stand-in for the Paper API 1.19.4 (not the real API): only the type, as openWorkbench takes one.
package org.bukkit;

public class Location {
}
