package org.bukkit.event;

/**
 * Stand-in for Bukkit 1.12's Event, with the cancel state that both events used here carry.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
