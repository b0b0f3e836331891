// Stand-in for the Bukkit API: a YAML configuration file, parsed and written by snakeyaml.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    private final Options options = new Options();

    public FileConfiguration(String yaml, String defaultsYaml) {
        super(parse(yaml), new ConfigurationSection(parse(defaultsYaml), null));
    }

    private static Map<String, Object> parse(String yaml) {
        Map<String, Object> map = new Yaml().load(yaml);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public Options options() {
        return options;
    }

    /**
     * The file's text. With copyDefaults, each top-level default key that the file lacks is added
     * first; a section the user wrote, such as an empty one, stays as written.
     */
    public String saveToString() {
        if (options.copyDefaults) {
            defaults.getKeys(false).forEach(key -> values.putIfAbsent(key, defaults.get(key)));
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(dumperOptions).dump(values);
    }

    /** The options of a configuration file. */
    public static class Options {

        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
