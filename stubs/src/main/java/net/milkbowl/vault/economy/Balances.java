/* Stand-in economy provider behind Vault's Economy, as an economy plug-in would give: a balance per player name. */
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Balances implements Economy {
	public final Map<String, Double> balances = new HashMap<String, Double>();

	/**
	 * Returns nothing, unlike Vault's EconomyResponse.
	 */
	public void depositPlayer(String playerName, double amount) {
		Double balance = balances.get(playerName);
		balances.put(playerName, (balance == null ? 0 : balance) + amount);
		System.out.println("[economy] " + playerName + " gets " + amount + ", balance " + balances.get(playerName));
	}
}
