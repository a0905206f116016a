// Stand-in for Bukkit's materials.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_SWORD, DIAMOND_HELMET
}
