package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Bukkit 1.12's EventHandler: marks a listener method that the PluginManager calls;
 * with ignoreCancelled, not for an event that is already cancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	boolean ignoreCancelled() default false;
}
