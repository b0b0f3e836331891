// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, enables it and plays one player's typed commands.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    private StandInServer() {
    }

    /** Creates the main class of plugin.yml, with its data folder in pluginsFolder, and enables it. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) ->
                plugin.commands.put(name, new PluginCommand((String) properties.get("usage"))));
        plugin.onEnable();
        return plugin;
    }

    /** Runs a typed line such as "/rename &aMy Sword" as the sender, by the command's label. */
    public static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Arguments: the held material, the player's level, then the player's permissions. */
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File("plugins"));
        Player player = new Player(new ItemStack(Material.valueOf(args[0])), Integer.parseInt(args[1]),
                new HashSet<>(Arrays.asList(args).subList(2, args.length)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            dispatch(plugin, player, line);
            player.getMessages().forEach(System.out::println);
            player.getMessages().clear();
            ItemMeta meta = player.getItemInHand().getItemMeta();
            System.out.println("level " + player.getLevel() + ", name " + meta.getDisplayName()
                    + ", lore " + meta.getLore());
        }
    }
}
