// Stand-in for Bukkit's world.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class World {

	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Ignores the type and always spawns a Villager, unlike Bukkit.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity villager = new Villager(location);
		entities.add(villager);
		return villager;
	}

	public void dropItem(Location location, ItemStack item) {
		Entity drop = new Entity(EntityType.DROPPED_ITEM, location, 0);
		drop.setCustomName(item.type().name());
		entities.add(drop);
	}
}
