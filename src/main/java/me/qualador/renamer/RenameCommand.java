/*
 * Renames the item in the player's hand and charges experience levels set by the item's tier. The
 * cost and any required permission come from ConfigUtility.getItemInfo. The checks run in this
 * order: the sender is a player, the hand is not empty, a name was given, the item is not blocked,
 * the permission is held, and the player has enough levels. Levels are taken and the name is set
 * only when every check passes. Each failed check sends a configured message and returns false.
 */
package me.qualador.renamer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Executor for the rename command.
 */
public class RenameCommand implements CommandExecutor {

    private ConfigUtility configUtility;

    public RenameCommand() {
        configUtility = new ConfigUtility();
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String cmdLabel, String[] args) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage(configUtility.getInGameCommandMessage());
            return false;
        }
        Player user = (Player) commandSender;
        // An empty hand is rejected here, so getItemInfo and getItemMeta are never reached for
        // AIR.
        if (user.getItemInHand() == null || user.getItemInHand().getType() == Material.AIR) {
            user.sendMessage(configUtility.getInvalidItemMessage());
            return false;
        }
        if (args.length < 1) {
            user.sendMessage(configUtility.getInvalidUsageMessage());
            user.sendMessage(ChatColor.RED + "/rename <name>");
            return false;
        }
        ItemStack item = user.getItemInHand();
        String itemInfo = configUtility.getItemInfo(item);
        String[] itemInfoSplit = itemInfo.split(":");
        // This check must run before parseInt, because "blocked" is not a number.
        if (itemInfoSplit[0].equals("blocked")) {
            user.sendMessage(configUtility.getUnableToRenameMessage());
            return false;
        }
        int levelCost = Integer.parseInt(itemInfoSplit[0]);
        // A "-" permission field, which items at the default cost always get, means no permission
        // check is made.
        if (itemInfoSplit[1].equals("-")) {
            // A player may spend down to exactly zero: level 5 with cost 5 passes and ends at 0,
            // while level 4 is refused.
            if ((user.getLevel() - levelCost) < 0) {
                user.sendMessage(configUtility.getInsufficientLevelsMessage());
                return false;
            }
            user.setLevel(user.getLevel() - levelCost);
            String displayName = buildDisplayName(args);
            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.setDisplayName(displayName);
            item.setItemMeta(itemMeta);
        } else {
            String permission = itemInfoSplit[1];
            if (user.hasPermission(permission)) {
                if ((user.getLevel() - levelCost) < 0) {
                    user.sendMessage(configUtility.getInsufficientLevelsMessage());
                    return false;
                }
                user.setLevel(user.getLevel() - levelCost);
                String displayName = buildDisplayName(args);
                ItemMeta itemMeta = item.getItemMeta();
                itemMeta.setDisplayName(displayName);
                item.setItemMeta(itemMeta);
            } else {
                user.sendMessage(configUtility.getNoPermissionsMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the arguments with single spaces, trims the space left after the last one and
     * translates '&' color codes, so ["&aMy", "Sword"] becomes "My Sword" in green.
     */
    private String buildDisplayName(String[] args) {
        StringBuilder builder = new StringBuilder();
        for (String arg : args) {
            builder.append(arg).append(" ");
        }
        return configUtility.color(builder.toString().trim());
    }

}
