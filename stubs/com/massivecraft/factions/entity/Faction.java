// Stand-in for a Factions faction.
package com.massivecraft.factions.entity;

public record Faction(String getName) {
}
