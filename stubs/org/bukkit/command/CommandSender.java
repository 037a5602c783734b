package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Bukkit 1.12's CommandSender: the console or a player. It holds a node when it was
 * granted or when it is op, as every AC.* permission defaults to op. Each message it receives is
 * kept and printed after its name.
 */
public class CommandSender {
	private final String name;
	private boolean op;
	private final Set<String> nodes = new HashSet<>();
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void grant(String node) {
		nodes.add(node);
	}

	public boolean hasPermission(String node) {
		return op || nodes.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
