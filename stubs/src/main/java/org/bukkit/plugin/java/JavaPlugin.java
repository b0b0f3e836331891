// Stand-in for the Bukkit API: the base class of a plug-in, set up by StandInServer.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    File dataFolder;
    final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    /** The command that plugin.yml declares under this name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** The data folder's config.yml, with the plug-in's own config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            Path file = dataFolder.toPath().resolve("config.yml");
            try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(Files.exists(file) ? Files.readString(file) : "",
                        new String(defaults.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            Files.createDirectories(dataFolder.toPath());
            Files.writeString(dataFolder.toPath().resolve("config.yml"), getConfig().saveToString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
