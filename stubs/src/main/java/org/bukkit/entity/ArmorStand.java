// Stand-in for Bukkit's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends LivingEntity {

	private boolean visible = true, gravity = true;

	public ArmorStand(Location location) {
		super(location);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	/**
	 * Bukkit prints entities differently; the tests match this form.
	 */
	@Override
	public String toString() {
		return "ARMOR_STAND at " + location + " visible " + visible + " gravity " + gravity
				+ " name " + (isCustomNameVisible() ? "shown " : "hidden ") + getCustomName();
	}
}
