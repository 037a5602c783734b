package org.bukkit.plugin;

/**
 * Stand-in for Bukkit 1.12's Plugin: the owner of registered listeners.
 */
public interface Plugin {
}
