// Bukkit stand-in: colours, which this console leaves out.
package org.bukkit;

public enum ChatColor {
	DARK_RED, YELLOW;

	public String toString() { return ""; }
}
