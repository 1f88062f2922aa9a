/* Stand-in for Vault's Economy service, with the one member the parts call. */
package net.milkbowl.vault.economy;

public interface Economy {
	void depositPlayer(String playerName, double amount);
}
