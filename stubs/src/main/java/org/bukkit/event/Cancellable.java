/* Stand-in for Bukkit's Cancellable; Event holds the flag. */
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
