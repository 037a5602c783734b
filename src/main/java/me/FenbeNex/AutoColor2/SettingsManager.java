package me.FenbeNex.AutoColor2;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds config.yml and the data file (data.yml), which keeps each player's chosen color. One
 * instance is shared by Main, the command executors and the chat listeners.
 */
public class SettingsManager {
	
	private static SettingsManager instance = new SettingsManager();
	private File configFile;
	private File dataFile;
	private YamlConfiguration config;
	private YamlConfiguration data;
	
	public static SettingsManager getInstance() {
		return instance;
	}
	
	/**
	 * Copies config.yml and data.yml out of the plugin into its data folder when missing, then
	 * loads config.yml. The data file is loaded by reloadData.
	 */
	public void setup(Main plugin) {
		configFile = new File(plugin.getDataFolder(), "config.yml");
		dataFile = new File(plugin.getDataFolder(), "data.yml");
		plugin.saveResource("config.yml", false);
		plugin.saveResource("data.yml", false);
		reloadConfig();
	}
	
	public YamlConfiguration getConfig() {
		return config;
	}
	
	public YamlConfiguration getData() {
		return data;
	}
	
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	
	public void reloadData() {
		data = YamlConfiguration.loadConfiguration(dataFile);
	}
	
	/**
	 * Writes the data file at once; IO errors are only printed.
	 */
	public void saveData() {
		try {
			data.save(dataFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
