// Stand-in for the Factions board: which faction claimed each chunk.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

import com.massivecraft.massivecore.ps.PS;

public class BoardColl {

	private static final Map<PS, Faction> claims = new HashMap<>();

	public static BoardColl get() {
		return new BoardColl();
	}

	public Faction getFactionAt(PS ps) {
		return claims.getOrDefault(ps, FactionColl.get().getNone());
	}

	public void setFactionAt(PS ps, Faction faction) {
		claims.put(ps, faction);
	}
}
