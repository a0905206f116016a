// Stand-in for Bukkit's player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {

	private final UUID uuid = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	public String permission;

	public Player(String name) {
		super(EntityType.PLAYER, null, 0.1);
		setCustomName(name);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/**
	 * True only for the join permission; Bukkit also applies defaults.
	 */
	public boolean hasPermission(String permission) {
		return permission.equals(this.permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public String toString() {
		return super.toString() + " items " + inventory;
	}
}
