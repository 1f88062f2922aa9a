/* Stand-in for Bukkit's HumanEntity. */
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.block.Block;

public interface HumanEntity {
	String getName();

	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
}
