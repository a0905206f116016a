// Stand-in for Bukkit's right-click on an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;

public class PlayerInteractEntityEvent {

	private final Entity rightClicked;
	private boolean cancelled;

	/**
	 * Carries no clicking player, unlike Bukkit's getPlayer.
	 */
	public PlayerInteractEntityEvent(Entity rightClicked) {
		this.rightClicked = rightClicked;
	}

	public Entity getRightClicked() {
		return rightClicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
