package me.qualador.renamer;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class of the plugin.
 */
public class Core extends JavaPlugin {

    private static Core instance = null;

    /**
     * Executed when this plugin is enabled.
     */
    @Override
    public void onEnable() {
        // This must run before the executors are built, because each ConfigUtility constructor
        // reads getInstance().
        instance = this;
        this.getCommand("rename").setExecutor(new RenameCommand());
        this.getCommand("setlore").setExecutor(new SetLoreCommand());
        // Copying the defaults and then saving writes any missing default keys into the config
        // file on disk.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    /**
     * Retrieves an instance of this class.
     *
     * @return An instance of this class, if available.
     */
    public static Core getInstance() {
        // Returns null until onEnable has run.
        return instance;
    }

}
