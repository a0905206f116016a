// Stand-in for a Factions player.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MPlayer {

	private static final Map<UUID, MPlayer> players = new HashMap<>();
	private Faction faction = FactionColl.get().getNone();

	public static MPlayer get(UUID uuid) {
		return players.computeIfAbsent(uuid, id -> new MPlayer());
	}

	public Faction getFaction() {
		return faction;
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
	}
}
