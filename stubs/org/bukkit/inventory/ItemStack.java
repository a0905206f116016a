// Stand-in for Bukkit's item stack: a material.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type) {
}
