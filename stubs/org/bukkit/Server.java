// Stand-in for the Bukkit server, plugin manager and scheduler; main is the console.
package org.bukkit;

import com.massivecraft.factions.entity.*;
import com.massivecraft.massivecore.ps.PS;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * A handler's exception leaves as InvocationTargetException, which main's catch of
	 * RuntimeException misses, so the run ends; Bukkit logs it and calls the remaining handlers.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Method method : handlers.keySet().stream().filter(m -> m.getParameterTypes()[0].isInstance(event))
				.sorted(Comparator.comparing(m -> m.getAnnotation(EventHandler.class).priority())).toList()) {
			method.invoke(handlers.get(method), event);
		}
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	private static Entity named(World world, String name) {
		return world.getEntities().stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		for (String name : args) {
			// Each named argument is only an empty JavaPlugin, so that getPlugin finds that name.
			server.plugins.put(name, new JavaPlugin());
		}
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(Path.of("plugins", description.get("name")));
		plugin.onEnable();
		World world = new World();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] a = line.split(" ");
			try {
				switch (a[0]) {
					case "join" -> {
						Player player = players.computeIfAbsent(a[1], Player::new);
						player.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]),
								Double.parseDouble(a[4])));
						player.permission = a.length > 5 ? a[5] : null;
						world.getEntities().add(player);
						server.callEvent(new PlayerJoinEvent(player));
					}
					case "quit" -> {
						Player player = (Player) named(world, a[1]);
						server.callEvent(new PlayerQuitEvent(player));
						player.remove();
					}
					case "give" -> players.get(a[1]).getInventory().setItem(Integer.parseInt(a[2]),
							new ItemStack(Material.valueOf(a[3])));
					case "faction" -> MPlayer.get(players.get(a[1]).getUniqueId()).setFaction(FactionColl.get().get(a[2]));
					case "claim" -> BoardColl.get().setFactionAt(PS.valueOf(players.get(a[1]).getLocation()),
							FactionColl.get().get(a[2]));
					case "click" -> {
						named(world, a[1]);
						PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(named(world, a[2]));
						server.callEvent(event);
						System.out.println(event.isCancelled() ? "Trade refused" : "Trade opened");
					}
					case "kill" -> {
						named(world, a[1]);
						Entity entity = named(world, a[2]);
						entity.remove();
						server.callEvent(new EntityDeathEvent(entity));
					}
					case "wait" -> {
						// Tasks run only on wait, which adds 20 ticks per second, in scheduling
						// order; Bukkit runs them as real ticks pass.
						server.tick += 20L * Integer.parseInt(a[1]);
						for (Runnable task : List.copyOf(server.tasks.keySet())) {
							if (server.tasks.get(task) <= server.tick) {
								server.tasks.remove(task);
								task.run();
							}
						}
					}
					case "list" -> world.getEntities().forEach(System.out::println);
					default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("Unknown command: " + line);
			}
		}
		plugin.onDisable();
		world.getEntities().forEach(System.out::println);
	}
}
