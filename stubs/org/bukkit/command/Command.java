package org.bukkit.command;

/**
 * Stand-in for Bukkit 1.12's PluginCommand: a command declared in plugin.yml, with its usage and
 * the executor that runs it.
 */
public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage, CommandExecutor executor) {
		this.usage = usage;
		this.executor = executor;
	}

	public String getUsage() {
		return usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
