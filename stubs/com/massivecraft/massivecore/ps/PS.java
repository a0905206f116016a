// Stand-in for MassiveCore's position.
package com.massivecraft.massivecore.ps;

import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * Keeps only the chunk; MassiveCore keeps coordinates.
 */
public record PS(Chunk chunk) {

	public static PS valueOf(Location location) {
		return new PS(location.getChunk());
	}
}
