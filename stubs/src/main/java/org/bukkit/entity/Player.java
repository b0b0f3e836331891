// Stand-in for the Bukkit API: a player holding one item, who keeps the messages received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final ItemStack itemInHand;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private int level;

    public Player(ItemStack itemInHand, int level, Set<String> permissions) {
        this.itemInHand = itemInHand;
        this.level = level;
        this.permissions = permissions;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean hasPermission(String permission) {
        // Only names in the given set count, whereas Bukkit also grants permissions through
        // operator status and declared defaults.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** The messages received, oldest first. */
    public List<String> getMessages() {
        return messages;
    }
}
