/* Stand-in for Bukkit's Command: a command of plugin.yml with its usage line. */
package org.bukkit.command;

public class Command {
	final String usage;

	public Command(String usage) {
		this.usage = usage;
	}
}
