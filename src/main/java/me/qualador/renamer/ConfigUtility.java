package me.qualador.renamer;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

/**
 * The configuration utility for the plugin.
 */
public class ConfigUtility {

    private Core instance;

    public ConfigUtility() {
        instance = Core.getInstance();
    }

    /**
     * Colors a string according to Minecraft chat colors.
     *
     * @param input The string to be colored.
     * @return The colored string.
     */
    public String color(String input) {
        // The '&' codes become section-sign colour codes. For example, "&aHi" becomes green "Hi".
        return ChatColor.translateAlternateColorCodes('&', input);
    }

    /**
     * Get no permissions message.
     *
     * @return The no permissions message.
     */
    public String getNoPermissionsMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.no-permission-message"));
    }

    /**
     * Get in game command message.
     *
     * @return The in game command message.
     */
    public String getInGameCommandMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.in-game-command-message"));
    }

    /**
     * Get invalid usage message.
     *
     * @return The invalid usage message.
     */
    public String getInvalidUsageMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.invalid-usage-message"));
    }

    /**
     * Get invalid item message.
     *
     * @return The invalid item message.
     */
    public String getInvalidItemMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.invalid-item-message"));
    }

    /**
     * Get insufficient levels message.
     *
     * @return The insufficient levels message.
     */
    public String getInsufficientLevelsMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.insufficient-levels-message"));
    }

    /**
     * Get unable to rename message.
     *
     * @return The unable to rename message
     */
    public String getUnableToRenameMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.unable-to-rename-item"));
    }

    /**
     * Get unable to change lore message.
     *
     * @return The unable to change lore message.
     */
    public String getUnableToChangeLoreMessage() {
        return ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("general.messages.unable-to-change-lore"));
    }

    /**
     * Determine item info.
     *
     * @param item The item whose information will be determined.
     * @return The item information.
     */
    public String getItemInfo(ItemStack item) {
        String material = item.getType().toString();
        // Returns "levelCost:permission:loreCost". A tier with level-cost 5, permission "p" and
        // lore-change-cost 3 gives "5:p:3". Callers split on ':', so permission values must not
        // contain a colon. The first tier listing the material wins, in the section's key order.
        // A listed material yields "blocked:blocked", and callers test only the first field
        // for that marker.
        for (String blockedItem : instance.getConfig().getStringList("blocked-items")) {
            if (blockedItem.equals(material)) {
                return "blocked:blocked";
            }
        }
        for (String entry : instance.getConfig().getConfigurationSection("tiers").getKeys(false)) {
            for (String itemEntry : instance.getConfig().getStringList("tiers." + entry + ".items")) {
                if (itemEntry.equals(material)) {
                    // The lore cost is read as a string. An unset value gives "-", so that
                    // SetLoreCommand falls back to the level cost.
                    return instance.getConfig().getInt("tiers." + entry + ".level-cost") + ":" + instance.getConfig().getString("tiers." + entry + ".permission") + ":" + instance.getConfig().getString("tiers." + entry + ".lore-change-cost", "-");
                }
            }
        }
        // The "-" fields mean no permission is required and there is no separate lore cost. With
        // default-level-cost 2 this gives "2:-:-".
        return instance.getConfig().getInt("default-level-cost") + ":-:-";
    }

}
