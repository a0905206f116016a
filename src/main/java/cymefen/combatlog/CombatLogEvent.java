/*
 * Keeps players from escaping a fight by quitting. When a player quits with a blocking player
 * nearby (decided by canLogOut), a motionless villager named after them is spawned where they
 * stood, and their inventory and armor are saved under that name. Killing the villager drops the
 * saved items and flags the name, so on the next join the player is emptied and killed. The
 * villager is removed by a timer, or earlier when the player rejoins nearby.
 */
package cymefen.combatlog;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class CombatLogEvent implements Listener {

	/**
	 * Saved inventory and armor contents, keyed by the colour-stripped player name. Both are
	 * filled on quit and read when the villager dies.
	 */
	Map<String, ItemStack[]> items = new HashMap<String, ItemStack[]>();
	Map<String, ItemStack[]> armor = new HashMap<String, ItemStack[]>();
	/**
	 * Names of every villager spawned on quit. The list is only added to in the shown code.
	 */
	List<String> logOutNames = new ArrayList<String>();
	/**
	 * Names whose villager was killed. Only the presence of the key matters; the stored value is
	 * not read.
	 */
	HashMap<String, Integer> death = new HashMap<String, Integer>();
	/**
	 * Spawn locations of the villagers, which Engine.onDisable uses to find the chunks to sweep.
	 */
	List<Location> allLogOutLocs = new ArrayList<Location>();

	/**
	 * Single shared instance: Engine registers it and reads allLogOutLocs from it.
	 */
	public static CombatLogEvent instance = new CombatLogEvent();

	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		// Right-clicking a villager whose name matches a logged-out player, ignoring case, is
		// cancelled, so it cannot be traded with.
		if (event.getRightClicked().getType() == EntityType.VILLAGER) {
			Villager v = (Villager) event.getRightClicked();
			for (String logOutName : logOutNames) {
				if (v.getName().equalsIgnoreCase(logOutName)) {
					event.setCancelled(true);
				}
			}
		}
	}

	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent event) {
		Player logout = event.getPlayer();
		String name = ChatColor.stripColor(logout.getName());
		// Players with the acl.bypass permission, or with no blocking player in range, quit
		// normally.
		if (!logout.hasPermission("acl.bypass") && !canLogOut(logout)) {
			final Villager v = (Villager) logout.getWorld().spawnEntity(logout.getLocation(), EntityType.VILLAGER);
			v.setCustomName(name);
			// A movement speed of 0 marks the villager as a combat-log stand-in
			v.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0);
			allLogOutLocs.add(v.getLocation());
			logOutNames.add(name);
			// The arrays are cloned so the saved slots are separate from the inventory's own
			// array.
			ItemStack[] inventory = logout.getInventory().getContents().clone();
			ItemStack[] armorInventory = logout.getInventory().getArmorContents().clone();
			items.put(name, inventory);
			armor.put(name, armorInventory);
			// The delay is in ticks at 20 per second, so a villager-life-time of 30 removes the
			// villager after 600 ticks.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Engine.pl, new Runnable() {
				@Override
				public void run() {
					v.remove();
				}
			}, 20*ConfigCheck.instance.villagerDuration());
		}
	}

	/**
	 * Runs at HIGHEST priority so the wipe and kill happen after lower-priority join handlers have
	 * run.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoinAfter(PlayerJoinEvent e) {
		String name = ChatColor.stripColor(e.getPlayer().getName());
		// A flagged player gets an empty inventory and armor and is killed, because the items
		// already dropped from the villager. The flag is then cleared so this happens once.
		if (death.containsKey(name)) {
			e.getPlayer().getInventory().clear();
			e.getPlayer().getInventory().setHelmet(null);
			e.getPlayer().getInventory().setChestplate(null);
			e.getPlayer().getInventory().setLeggings(null);
			e.getPlayer().getInventory().setBoots(null);
			e.getPlayer().setHealth(0);
			death.remove(name);
		}
		Player player = e.getPlayer();
		// A rejoining player removes the first motionless villager within 32 blocks that bears
		// their name, before its timer fires.
		for (Entity nearby : player.getNearbyEntities(32, 32, 32)) {
			if (nearby instanceof Villager) {
				Villager villager = (Villager) nearby;
				if (villager.getCustomName() != null) {
					if (name.equalsIgnoreCase(ChatColor.stripColor(villager.getCustomName()))
							&& villager.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue() == 0) {
						villager.remove();
						break;
					}
				}
			}
		}
	}

	@EventHandler
	public void onCombatDeath(EntityDeathEvent e) {
		if (e.getEntity().getType() == EntityType.VILLAGER) {
			Villager v = (Villager) e.getEntity();
			// The raw custom name is used as the key. It was set from an already colour-stripped
			// name, so it matches the key saved on quit.
			String name = v.getCustomName();
			if (items.containsKey(name)) {
				if (v.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue() == 0) {
					// Marks the name for the wipe and kill in onJoinAfter.
					death.put(name, 1);
					ItemStack[] inventory = items.get(name);
					ItemStack[] armorInventory = armor.get(name);
					ItemStack air = new ItemStack(Material.AIR);
					// Empty slots are null and skipped; each other saved item is dropped at the
					// villager's location.
					for (ItemStack item : inventory) {
						if (item != null) {
							v.getWorld().dropItem(v.getLocation(), item);
						}
					}
					for (ItemStack armorItem : armorInventory) {
						if (armorItem == air)
							break;
						if (armorItem != null) {
							v.getWorld().dropItem(v.getLocation(), armorItem);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns false as soon as any player inside the configured X/Y/Z box around the quitter
	 * blocks the logout, and true when none do. Without the faction check, every nearby player
	 * blocks.
	 */
	public static boolean canLogOut(Player logoutP) {
		double x = ConfigCheck.instance.getRangeX();
		double y = ConfigCheck.instance.getRangeY();
		double z = ConfigCheck.instance.getRangeZ();
		for (Entity e : logoutP.getNearbyEntities(x, y, z)) {
			if (e instanceof Player) {
				if (Engine.pl.checkFaction) {
					Player enemy = (Player) e;
					MPlayer enemyM = MPlayer.get(enemy.getUniqueId());
					MPlayer logOutM = MPlayer.get(logoutP.getUniqueId());
					Faction enemyF = enemyM.getFaction();
					Faction logOutF = logOutM.getFaction();
					// A nearby player without a faction blocks logging out; one of the quitter's
					// faction does not. Factions are compared by name.
					if (enemyF.getName().equals(FactionColl.get().getNone().getName())) {
						return false;
					} else if (enemyF.getName().equals(logOutF.getName())) {
						continue;
					} else {
						// Looked up only for a player of a different faction; the result is
						// compared with the safezone faction by reference.
						Faction f = BoardColl.get().getFactionAt(PS.valueOf(logoutP.getLocation()));
						// A player from another faction blocks logging out unless the quitter
						// stands in the safezone.
						if (f != FactionColl.get().getSafezone()) {
							return false;
						}
					}
				} else {
					return false;
				}
			}
		}
		return true;
	}
}
