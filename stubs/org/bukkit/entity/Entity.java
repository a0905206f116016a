// Stand-in for Bukkit's entity.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;

public class Entity {

	private final EntityType type;
	private Location location;
	private String customName;
	private double health = 20;
	private final AttributeInstance speed = new AttributeInstance();

	public Entity(EntityType type, Location location, double speed) {
		this.type = type;
		this.location = location;
		this.speed.setBaseValue(speed);
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.world();
	}

	public String getName() {
		return customName != null ? customName : type.name();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	/**
	 * Every attribute gives the one speed value here; Bukkit keeps one per attribute.
	 */
	public AttributeInstance getAttribute(Attribute attribute) {
		return speed;
	}

	/**
	 * No range check here; Bukkit throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return getWorld().getEntities().stream().filter(e -> e != this
				&& Math.abs(e.location.x() - location.x()) <= x
				&& Math.abs(e.location.y() - location.y()) <= y
				&& Math.abs(e.location.z() - location.z()) <= z).toList();
	}

	@Override
	public String toString() {
		return type + " " + getName() + " at " + location.x() + " " + location.y() + " " + location.z()
				+ " health " + health + " speed " + speed.getBaseValue();
	}
}
