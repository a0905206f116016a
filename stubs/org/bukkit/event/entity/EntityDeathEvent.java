// Stand-in for Bukkit's death event.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record EntityDeathEvent(Entity getEntity) {
}
