/*
 * Makes dropped items sink in water: when the config's enabled flag is set, a repeating task
 * lowers the vertical velocity of item entities standing in water-type blocks each tick. Item
 * types named in the floating_items entry are exempt, as are items carrying the isFished metadata.
 * onEnable builds the exemption list before the task starts and registers MainEvents with this
 * plugin instance.
 */
package ca.zennoza.sinkingitems;

import ca.zennoza.sinkingitems.Events.MainEvents;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Waterlogged;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {
	
	/**
	 * Cached plugin config, read in onEnable only for the enabled flag.
	 */
	FileConfiguration config = this.getConfig();
	
	/**
	 * Materials exempt from sinking, filled once by createFloatingItemsList; an unknown name adds
	 * null, which never equals an item's type.
	 */
	ArrayList<Material> floatingItems = new ArrayList<>();
	
    @Override
    public void onEnable() {
        // Writes config.yml to the data folder if absent, so getFloatingItems finds a file to
        // load.
        this.saveDefaultConfig();
        // Must run before sinkItems so the first tick already honours the exemptions.
        this.createFloatingItemsList();
        Bukkit.getPluginManager().registerEvents(new MainEvents(this), this);
        if(config.getBoolean("enabled"))
            this.sinkItems();
    }

    /**
     * Runs on the main thread with no delay and a period of one tick, scanning every entity of
     * every loaded world each time.
     */
    public void sinkItems() {
        // Every tick, push dropped items that are in water slightly downward
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {
                for(World world : Bukkit.getWorlds()) {
                    List<Entity> entities = world.getEntities();
                    for(Entity entity : entities) {
                        if(entity instanceof Item && !entity.hasMetadata("isFished")) {
                            Item item = (Item)entity;
                            Block ib = item.getLocation().getBlock();
                            if(isInWater(ib) && isNotInConfig(item)) {
                                // Keeps X and Z and subtracts 0.01 from Y on every tick the item
                                // stays in water, so the push accumulates over ticks.
                                item.setVelocity(new Vector(item.getVelocity().getX(), item.getVelocity().getY() - 0.01, item.getVelocity().getZ()));
                            }
                        }
                    }
                }
            }
        }, 0L, 1L);
    }


    /**
     * True when the item's material is not in floatingItems.
     */
    public boolean isNotInConfig(Item item) {
        if(floatingItems.contains(item.getItemStack().getType())) return false;
        return true;
    }

    public void createFloatingItemsList() {
        String fi = getFloatingItems();
        // Null when config.yml has no floating_items key or failed to load, leaving the list
        // empty.
        if(fi != null) {
            String[] fis;
        	// With a comma, each part is trimmed, so "STICK, FEATHER" yields STICK and FEATHER; a
        	// single name is looked up untrimmed.
        	if(fi.contains(",")) {
            	fis = fi.split(",");
            	for(int i = 0; i < fis.length; i++)
                    floatingItems.add(Material.getMaterial(fis[i].trim()));
            	return;
            }
            floatingItems.add(Material.getMaterial(fi));
        }
    }

    /**
     * True for plain water, any waterlogged block, or one of the listed seagrass, sea pickle,
     * coral and kelp blocks.
     */
    public boolean isInWater(Block ib) {
        BlockData ibd = ib.getBlockData();
        if((ib.getType() == Material.WATER) || (ibd instanceof Waterlogged && ((Waterlogged)ibd).isWaterlogged()) ||
                (ib.getType() == Material.SEAGRASS) ||
                (ib.getType() == Material.TALL_SEAGRASS) ||
                (ib.getType() == Material.SEA_PICKLE) ||
                (ib.getType() == Material.TUBE_CORAL) ||
                (ib.getType() == Material.DEAD_TUBE_CORAL) ||
                (ib.getType() == Material.TUBE_CORAL_FAN) ||
                (ib.getType() == Material.DEAD_TUBE_CORAL_FAN) ||
                (ib.getType() == Material.BRAIN_CORAL) ||
                (ib.getType() == Material.DEAD_BRAIN_CORAL) ||
                (ib.getType() == Material.BRAIN_CORAL_FAN) ||
                (ib.getType() == Material.DEAD_BRAIN_CORAL_FAN) ||
                (ib.getType() == Material.BUBBLE_CORAL) ||
                (ib.getType() == Material.DEAD_BUBBLE_CORAL) ||
                (ib.getType() == Material.BUBBLE_CORAL_FAN) ||
                (ib.getType() == Material.DEAD_BUBBLE_CORAL_FAN) ||
                (ib.getType() == Material.FIRE_CORAL) ||
                (ib.getType() == Material.DEAD_FIRE_CORAL) ||
                (ib.getType() == Material.FIRE_CORAL_FAN) ||
                (ib.getType() == Material.DEAD_FIRE_CORAL_FAN) ||
                (ib.getType() == Material.HORN_CORAL) ||
                (ib.getType() == Material.DEAD_HORN_CORAL) ||
                (ib.getType() == Material.HORN_CORAL_FAN) ||
                (ib.getType() == Material.DEAD_HORN_CORAL_FAN) ||
                (ib.getType() == Material.KELP_PLANT) ) return true;
        return false;
    }

    /**
     * Loads config.yml afresh from disk instead of using the cached config; on a load error it
     * logs to the console and reads from the empty configuration.
     */
    public String getFloatingItems() {
        File file = new File(getDataFolder(),"config.yml");
        FileConfiguration configFile = new YamlConfiguration();
        try {
            configFile.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "Sinking Items Exception: " + ChatColor.YELLOW + e.getMessage());
        }
        return configFile.getString("floating_items");
    }
}
