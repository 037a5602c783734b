package org.bukkit.event;

/**
 * Stand-in for Bukkit 1.12's Listener: a class whose @EventHandler methods receive events.
 */
public interface Listener {
}
