// Stand-in for Bukkit's chunk.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public record Chunk(World world, int x, int z) {

	/**
	 * Returns a list here; Bukkit returns an array.
	 */
	public List<Entity> getEntities() {
		return world.getEntities().stream().filter(e -> equals(e.getLocation().getChunk())).toList();
	}
}
