// Stand-in for Bukkit's player inventory: 36 storage slots, then boots, leggings, chestplate, helmet.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[40];

	public ItemStack[] getContents() {
		return Arrays.copyOf(slots, 36);
	}

	public ItemStack[] getArmorContents() {
		return Arrays.copyOfRange(slots, 36, 40);
	}

	/**
	 * Keeps armour slots 36 to 39; Bukkit's clear empties them too.
	 */
	public void clear() {
		Arrays.fill(slots, 0, 36, null);
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void setBoots(ItemStack item) {
		slots[36] = item;
	}

	public void setLeggings(ItemStack item) {
		slots[37] = item;
	}

	public void setChestplate(ItemStack item) {
		slots[38] = item;
	}

	public void setHelmet(ItemStack item) {
		slots[39] = item;
	}

	@Override
	public String toString() {
		return Arrays.stream(slots).filter(Objects::nonNull).map(ItemStack::type).toList().toString();
	}
}
