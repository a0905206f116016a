/*
 * Plugin entry point. On enable it stores itself in the static pl field that ConfigCheck and
 * CombatLogEvent read, writes the default config, sets the faction and WorldGuard flags, and then
 * registers the listener. On disable it removes leftover villagers near the logout spots.
 */
package cymefen.combatlog;

import com.massivecraft.factions.entity.Faction;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.java.JavaPlugin;

public class Engine extends JavaPlugin {

	public static  Engine pl;

	public static Faction f;
	public boolean checkFaction = false;
	public boolean checkWG = false;

	@Override
	public void onEnable() {
		// Must be set first, because checkPlugins reads the config through ConfigCheck, which goes
		// through pl.
		pl = this;
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		checkPlugins();
		Bukkit.getPluginManager().registerEvents(CombatLogEvent.instance, this);
	}

	public void checkPlugins() {
		// Each flag is turned on only when the named plugin is installed and its config option is
		// "y".
		if (Bukkit.getServer().getPluginManager().getPlugin("Factions") != null && ConfigCheck.instance.checkFactionConfig()) {
			Bukkit.getLogger().log(Level.SEVERE, "[aCombatLog] Checking for faction members.");
			checkFaction = true;
		} else {
			Bukkit.getLogger().log(Level.SEVERE, "[aCombatLog] Ignoring faction members plugin can't be found or disabled in config");
		}
		if (Bukkit.getServer().getPluginManager().getPlugin("WorldGuard") != null && ConfigCheck.instance.checkPvPDeny()) {
			Bukkit.getLogger().log(Level.SEVERE, "[aCombatLog] Checking for WorldGuard PvP Flags.");
			checkWG = true;
		} else {
			Bukkit.getLogger().log(Level.SEVERE, "[aCombatLog] Ignoring WorldGuard PvP Flags, plugin can't be found or disabled in config");
		}
	}
	
	@Override
	public void onDisable() {
		// Every motionless villager in a chunk that holds a recorded logout location is removed,
		// whatever its name.
		for(Location location : CombatLogEvent.instance.allLogOutLocs) {
			for(Entity e : location.getChunk().getEntities()) {
				if(e instanceof Villager) {
					Villager v = (Villager)e;
					if(v.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue() == 0) {
						v.remove();
					}
				}
			}
		}
	}
}
