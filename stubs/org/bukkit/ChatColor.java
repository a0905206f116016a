// Stand-in for Bukkit's chat colours.
package org.bukkit;

public class ChatColor {

	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
