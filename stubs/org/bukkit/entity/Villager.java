// Stand-in for Bukkit's villager.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends Entity {

	public Villager(Location location) {
		super(EntityType.VILLAGER, location, 0.5);
	}
}
