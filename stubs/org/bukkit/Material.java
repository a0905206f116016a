// Stand-in for Bukkit's materials: air and a few that the console gives.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_SWORD, DIAMOND_HELMET
}
