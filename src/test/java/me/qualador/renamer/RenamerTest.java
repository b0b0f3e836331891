package me.qualador.renamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of the plug-in, enabled by the stand-in server's loading.
 */
public class RenamerTest {

    /**
     * A new folder for each test, so each test's config holds only what that test writes.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * IRON_SWORD appears in both tiers; the last test shows the first listing, iron, sets its
     * costs. Gold has no lore-change-cost, so its lore cost falls back to its level-cost.
     */
    private static final String TIERS = "tiers:\n"
            + "  iron: {items: [IRON_SWORD], level-cost: 4, permission: tier.iron, lore-change-cost: 1}\n"
            + "  gold: {items: [GOLDEN_SWORD, IRON_SWORD], level-cost: 6, permission: tier.gold}\n";

    private JavaPlugin plugin;

    /** Writes the user's config.yml into the data folder, then loads and enables the plug-in. */
    private void enable(String config) throws Exception {
        // The folder name must match plugin.yml's name, because the server puts the data folder at
        // pluginsFolder/name; the file is written before loading because enabling reads the config
        // and writes it back.
        Files.writeString(new File(plugins.newFolder("Renamer"), "config.yml").toPath(), config);
        plugin = StandInServer.load(plugins.getRoot());
    }

    private Player run(Material held, int level, String line, String... permissions) {
        // The item starts with empty meta; Set.of throws if a permission is given twice.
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
        // The user's cost of 7 is charged: 10 - 7 = 3.
        assertEquals(3, run(Material.STONE, 10, "/rename x").getLevel());
    }

    @Test
    public void renameNamesItemInHandForLevels() throws Exception {
        enable("");
        Player player = run(Material.STONE, 10, "/rename &aMy Sword");
        // The ampersand code becomes the section sign.
        assertEquals("§aMy Sword", player.getItemInHand().getItemMeta().getDisplayName());
        // With no user config the default rename cost takes 10 down to 8.
        assertEquals(8, player.getLevel());
        assertEquals(List.of(), player.getMessages());
    }

    @Test
    public void setLoreSplitsLinesForLevels() throws Exception {
        enable("");
        Player player = run(Material.STONE, 10, "/setlore first //n second");
        // The text splits at "//n" and keeps the spaces around it.
        assertEquals(List.of("first ", " second"), player.getItemInHand().getItemMeta().getLore());
        assertEquals(8, player.getLevel());
    }

    /** Runs the line and checks that only the messages came back, the level and the item unchanged. */
    private void assertRefused(Material held, int level, String line, String... messages) {
        Player player = run(held, level, line);
        // The whole list must match in order, including the usage line the server adds when the
        // executor returns false.
        assertEquals(List.of(messages), player.getMessages());
        assertEquals(level, player.getLevel());
        ItemMeta meta = player.getItemInHand().getItemMeta();
        // Both stay null only if the item was never changed, since it started with empty meta.
        assertNull(meta.getDisplayName());
        assertNull(meta.getLore());
    }

    @Test
    public void refusalsSendTheirMessageAndChangeNothing() throws Exception {
        enable(TIERS);
        List<String> console = new ArrayList<>();
        // A lambda sender is not a Player, so the plug-in refuses it, and the usage line follows.
        StandInServer.dispatch(plugin, console::add, "/rename x");
        assertEquals(List.of("§cOnly players can use this command.", "/rename <name>"), console);
        assertRefused(Material.AIR, 10, "/rename x", "§cHold an item first.", "/rename <name>");
        assertRefused(Material.STONE, 10, "/setlore", "§cInvalid usage.", "§c/setlore <lore>", "/setlore <lore>");
        // Level 1 is below the default cost of 2 seen above.
        assertRefused(Material.STONE, 1, "/rename x", "§cYou need more levels.", "/rename <name>");
        // The golden sword is listed only in the gold tier, and this player has no permissions.
        assertRefused(Material.GOLDEN_SWORD, 10, "/setlore x", "§cYou may not change this item.", "/setlore <lore>");
    }

    @Test
    public void blockedItemsAreRefusedEvenWithNoTiers() throws Exception {
        // The user's empty tiers section replaces the default tiers, yet blocked items are still
        // checked.
        enable("blocked-items: [BEDROCK]\ntiers: {}\n");
        assertRefused(Material.BEDROCK, 10, "/rename x", "§cThis item cannot be renamed.", "/rename <name>");
        assertRefused(Material.BEDROCK, 10, "/setlore x", "§cThe lore of this item cannot be changed.",
                "/setlore <lore>");
    }

    @Test
    public void firstListingTierSetsCostsAndLoreFallsBackToLevelCost() throws Exception {
        enable(TIERS);
        Player renamer = run(Material.IRON_SWORD, 10, "/rename x", "tier.iron");
        assertEquals("x", renamer.getItemInHand().getItemMeta().getDisplayName());
        // Iron's level-cost of 4 is charged: 10 - 4 = 6.
        assertEquals(6, renamer.getLevel());
        Player loreSetter = run(Material.IRON_SWORD, 10, "/setlore x", "tier.iron");
        assertEquals(List.of("x"), loreSetter.getItemInHand().getItemMeta().getLore());
        // Iron's lore-change-cost of 1 is charged: 10 - 1 = 9.
        assertEquals(9, loreSetter.getLevel());
        // Gold has no lore-change-cost, so its level-cost of 6 is charged: 6 - 6 = 0.
        assertEquals(0, run(Material.GOLDEN_SWORD, 6, "/setlore x", "tier.gold").getLevel());
    }
}
