// Bukkit stand-in.
package org.bukkit.util;

/**
 * An immutable record in this stub, while Bukkit's Vector is a mutable class.
 */
public record Vector(double x, double y, double z) {
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
}
