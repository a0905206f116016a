// Stand-in for the Factions collection of factions.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown names make a new faction, unlike Factions.
 */
public class FactionColl {

	private static final Map<String, Faction> factions = new HashMap<>();

	public static FactionColl get() {
		return new FactionColl();
	}

	public Faction get(String name) {
		return factions.computeIfAbsent(name, Faction::new);
	}

	public Faction getNone() {
		return get("Wilderness");
	}

	public Faction getSafezone() {
		return get("SafeZone");
	}
}
