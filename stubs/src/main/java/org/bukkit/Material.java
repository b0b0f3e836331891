// Stand-in for the Bukkit API: the materials that config.yml and the tests name.
package org.bukkit;

public enum Material {
    AIR, STONE, BEDROCK, IRON_SWORD, GOLDEN_SWORD, DIAMOND_SWORD
}
