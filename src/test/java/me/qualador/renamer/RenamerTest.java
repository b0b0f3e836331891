package me.qualador.renamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of the plug-in, enabled by the stand-in server's loading.
 */
public class RenamerTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private JavaPlugin plugin;

    /** Writes the user's config.yml into the data folder, then loads and enables the plug-in. */
    private void enable(String config) throws Exception {
        Files.writeString(new File(plugins.newFolder("Renamer"), "config.yml").toPath(), config);
        plugin = StandInServer.load(plugins.getRoot());
    }

    private Player run(Material held, int level, String line, String... permissions) {
        Player player = new Player(new ItemStack(held), level, Set.of(permissions));
        StandInServer.dispatch(plugin, player, line);
        return player;
    }

    @Test
    public void startWritesDefaultConfigKeepingUserValues() throws Exception {
        enable("default-level-cost: 7\n");
        String config = Files.readString(plugins.getRoot().toPath().resolve("Renamer/config.yml"));
        assertTrue(config.contains("default-level-cost: 7"));
        assertTrue(config.contains("insufficient-levels-message: '&cYou need more levels.'"));
        assertTrue(config.contains("lore-change-cost: 3"));
        assertEquals(3, run(Material.STONE, 10, "/rename x").getLevel());
    }

    @Test
    public void renameNamesItemInHandForLevels() throws Exception {
        enable("");
        Player player = run(Material.STONE, 10, "/rename &aMy Sword");
        assertEquals("§aMy Sword", player.getItemInHand().getItemMeta().getDisplayName());
        assertEquals(8, player.getLevel());
        assertEquals(List.of(), player.getMessages());
    }

    @Test
    public void setLoreSplitsLinesForLevels() throws Exception {
        enable("");
        Player player = run(Material.STONE, 10, "/setlore first //n second");
        assertEquals(List.of("first ", " second"), player.getItemInHand().getItemMeta().getLore());
        assertEquals(8, player.getLevel());
    }
}
