package org.bukkit.configuration;

/**
 * Stand-in for Bukkit 1.12's InvalidConfigurationException: a file that is not a YAML map.
 */
public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) {
		super(message);
	}
}
