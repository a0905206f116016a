// Stand-in for Bukkit's attributes.
package org.bukkit.attribute;

public enum Attribute {
	GENERIC_MOVEMENT_SPEED
}
