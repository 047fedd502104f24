// Stand-in for the Paper API 1.19.4 (not the real API): a plug-in's config.yml as read from its data folder.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
    private final Map<?, ?> values;

    protected FileConfiguration(Map<?, ?> values) {
        this.values = values;
    }

    /** Follows a dotted path through nested sections; a missing key, or one that is no boolean, reads false. */
    public boolean getBoolean(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value instanceof Boolean b && b;
    }
}
