// Stand-in for Bukkit's location.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

	public Chunk getChunk() {
		return new Chunk(world, (int) Math.floor(x / 16), (int) Math.floor(z / 16));
	}
}
