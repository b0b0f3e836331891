/*
 * Replaces the lore of the item in the player's hand and charges experience levels. It runs the
 * same check sequence as the rename command, but the price is the tier's lore-change cost when one
 * is set and the rename cost otherwise. The joined arguments are color-translated and then split
 * on the literal "//n" into separate lore lines. The new list replaces any existing lore, and only
 * after the levels have been deducted.
 */
package me.qualador.renamer;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Executor for the set lore command.
 */
public class SetLoreCommand implements CommandExecutor {

    private ConfigUtility configUtility;

    public SetLoreCommand() {
        configUtility = new ConfigUtility();
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String cmdLabel, String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(configUtility.getInGameCommandMessage());
            return false;
        }
        Player user = (Player) commandSender;
        if (user.getItemInHand() == null || user.getItemInHand().getType() == Material.AIR) {
            user.sendMessage(configUtility.getInvalidItemMessage());
            return false;
        }
        if (args.length < 1) {
            user.sendMessage(configUtility.getInvalidUsageMessage());
            user.sendMessage(ChatColor.RED + "/setlore <lore>");
            return false;
        }
        ItemStack item = user.getItemInHand();
        String itemInfo = configUtility.getItemInfo(item);
        String[] itemInfoSplit = itemInfo.split(":");
        // The blocked check must run before index 2 is read, because "blocked:blocked" splits into
        // only two fields.
        if (itemInfoSplit[0].equals("blocked")) {
            user.sendMessage(configUtility.getUnableToChangeLoreMessage());
            return false;
        }
        int levelCost;
        // A "-" lore cost, which every default-tier item and every tier without lore-change-cost
        // gets, falls back to the rename cost in the first field.
        if (itemInfoSplit[2].equals("-")) {
            levelCost = Integer.parseInt(itemInfoSplit[0]);
        } else {
            // For example, "5:-:3" charges 3 levels and "5:-:-" charges 5.
            levelCost = Integer.parseInt(itemInfoSplit[2]);
        }
        if (itemInfoSplit[1].equals("-")) {
            // As with renaming, a level equal to the cost passes and leaves the player at 0.
            if ((user.getLevel() - levelCost) < 0) {
                user.sendMessage(configUtility.getInsufficientLevelsMessage());
                return false;
            }
            user.setLevel(user.getLevel() - levelCost);
            String loreBuilt = buildLore(args);
            ItemMeta itemMeta = item.getItemMeta();
            // Colors are translated before the split, so "&7First//nSecond" gives a gray "First"
            // line and a plain "Second" line. A trailing "//n" adds no empty line, because
            // String.split drops trailing empty strings, but a leading one gives an empty first
            // line.
            if (loreBuilt.contains("//n")) {
                String[] lines = loreBuilt.split("//n");
                itemMeta.setLore(Arrays.asList(lines));
            } else {
                itemMeta.setLore(Arrays.asList(loreBuilt));
            }
            item.setItemMeta(itemMeta);
        } else {
            String permission = itemInfoSplit[1];
            // After the permission check passes, this branch charges levels and builds the lore
            // exactly as the no-permission branch does.
            if (user.hasPermission(permission)) {
                if ((user.getLevel() - levelCost) < 0) {
                    user.sendMessage(configUtility.getInsufficientLevelsMessage());
                    return false;
                }
                user.setLevel(user.getLevel() - levelCost);
                String loreBuilt = buildLore(args);
                ItemMeta itemMeta = item.getItemMeta();
                if (loreBuilt.contains("//n")) {
                    String[] lines = loreBuilt.split("//n");
                    itemMeta.setLore(Arrays.asList(lines));
                } else {
                    itemMeta.setLore(Arrays.asList(loreBuilt));
                }
                item.setItemMeta(itemMeta);
            } else {
                user.sendMessage(configUtility.getNoPermissionsMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Spaces around a separator stay in the lines: the arguments ["a", "//n", "b"] join to "a //n
     * b", which splits into "a " and " b".
     */
    private String buildLore(String[] args) {
        StringBuilder builder = new StringBuilder();
        for (String arg : args) {
            builder.append(arg).append(" ");
        }
        return configUtility.color(builder.toString().trim());
    }

}
