package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

/**
 * Stand-in for Bukkit 1.12's PluginManager: the registered permissions, and the listeners' event
 * handlers, called in the order registered for each event of their parameter's type.
 */
public class PluginManager {
	private final Set<Permission> permissions = new LinkedHashSet<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public void addPermission(Permission permission) {
		permissions.add(permission);
	}

	public Set<Permission> getPermissions() {
		return permissions;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
			}
		}
	}

	/**
	 * Runs each handler of the event's type, unless it ignores cancelled events and this one is;
	 * one that throws is printed and the rest go on.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)
					&& !(event.isCancelled() && handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled())) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
