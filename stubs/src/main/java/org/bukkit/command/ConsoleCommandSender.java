/* Stand-in for Bukkit's ConsoleCommandSender: the server console, which has every permission. */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	public boolean hasPermission(String node) {
		return true;
	}
}
