/* Stand-in for Bukkit's Event; it also holds the cancelled flag of the Cancellable events. */
package org.bukkit.event;

public abstract class Event {
	/**
	 * Every event carries this flag here, while Bukkit's Event has none.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
