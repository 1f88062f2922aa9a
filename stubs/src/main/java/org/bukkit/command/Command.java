/* Stand-in for Bukkit's Command: a command of plugin.yml with its usage line. */
package org.bukkit.command;

public class Command {
	final String name, usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}
}
