// Bukkit stand-in: the server, its world and its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	public static File dataFolder;
	List<Entity> entities = new ArrayList<>();
	List<Listener> listeners = new ArrayList<>();
	List<Runnable> tasks = new ArrayList<>();

	public static List<World> getWorlds() { return List.of(() -> server.entities); }
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getScheduler() { return server; }
	public static Bukkit getConsoleSender() { return server; }
	public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }
	/**
	 * Delay and period are ignored here, so every task runs on each tick. Bukkit instead waits
	 * delay ticks and then repeats every period ticks.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) { tasks.add(task); }
	public void sendMessage(String message) { System.out.println(message); }

	public static void start(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		server = new Bukkit();
		dataFolder = new File(pluginsFolder, description.get("name"));
		((JavaPlugin)Class.forName(description.get("main")).getConstructor().newInstance()).onEnable();
	}

	public static void callEvent(Object event) throws Exception {
		for(Listener listener : server.listeners)
			for(Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public static void tick() {
		for(Runnable task : server.tasks) task.run();
	}

	public static void main(String[] args) throws Exception {
		start(new File("plugins"));
		for(String name : args) server.entities.add(new Item(new Block(Material.WATER, false), Material.getMaterial(name)));
		for(int i = 0; i < 10; i++) tick();
		for(Entity item : server.entities) System.out.printf("%s %.2f%n", ((Item)item).getItemStack().getType(), ((Item)item).getVelocity().getY());
	}
}
