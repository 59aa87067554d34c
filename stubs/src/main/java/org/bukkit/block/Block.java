// Stand-in for Bukkit's Block: one block of a stand-in world.
package org.bukkit.block;

import com.mojang.authlib.GameProfile;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	/** The profile a skull's state last wrote here; the stand-in server's `look` prints its texture. */
	public GameProfile profile;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		profile = null;
	}

	/** A copy of the block's state; skulls are the only block states of the stand-in. */
	public Skull getState() {
		return new Skull(this);
	}
}
