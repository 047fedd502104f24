// Stand-in for the Paper API 1.19.4 (not the real API): the base of a plug-in's main class. The
// stand-in server hands it its data folder and commands (init) before it calls onEnable.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    public final void init(File dataFolder, Map<String, PluginCommand> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Copies the jar's config.yml into the data folder unless one is there already. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads config.yml from the data folder on the first call, and keeps it. */
    public FileConfiguration getConfig() {
        if (config == null) {
            Map<?, ?> values = Map.of();
            File file = new File(dataFolder, "config.yml");
            if (file.exists()) {
                try (InputStream in = Files.newInputStream(file.toPath())) {
                    Map<?, ?> loaded = new Yaml().load(in);
                    values = loaded == null ? values : loaded;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            config = new FileConfiguration(values) {
            };
        }
        return config;
    }
}
