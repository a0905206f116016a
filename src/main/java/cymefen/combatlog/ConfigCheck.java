/*
 * Reads the plugin's config through Engine.pl, so it works only after onEnable has set that field.
 * The two flag methods return true only for "y", ignoring case, and false for "n" or any other
 * text. The range and lifetime getters return the raw integers.
 */
package cymefen.combatlog;

public class ConfigCheck {

	public static ConfigCheck instance = new ConfigCheck();

	public boolean checkFactionConfig() {
		if (Engine.pl.getConfig().getString("player-faction-check").equalsIgnoreCase("n"))
			return false;
		else if (Engine.pl.getConfig().getString("player-faction-check").equalsIgnoreCase("y"))
			return true;
		else
			return false;
	}

	public boolean checkPvPDeny() {
		if (Engine.pl.getConfig().getString("wg-pvp-check").equalsIgnoreCase("n"))
			return false;
		else if (Engine.pl.getConfig().getString("wg-pvp-check").equalsIgnoreCase("y"))
			return true;
		else
			return false;
	}

	public int getRangeX() {
		return Engine.pl.getConfig().getInt("xRange");
	}

	public int getRangeY() {
		return Engine.pl.getConfig().getInt("yRange");
	}

	public int getRangeZ() {
		return Engine.pl.getConfig().getInt("zRange");
	}

	public int villagerDuration() {
		return Engine.pl.getConfig().getInt("villager-life-time");
	}
}
