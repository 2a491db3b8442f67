/*
 * Wraps the structure reader with a fixed vertical offset and rotation; generate reapplies that
 * rotation, since the shared rotation field may have been changed, then places the structure
 * raised by offsetY.
 */
package net.melnorel.feature;

import java.util.Random;

import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2470;

public class NbtFeature extends NbtFeatureReader
{
	protected final int offsetY;
	protected final class_2470 rotate;
	
	public NbtFeature(String structure, int offsetY, class_2470 rotation)
	{
		super(structure);
		this.offsetY = offsetY;
		rotate = rotation;
	}
	
	public boolean generate(class_1936 world, class_2338 pos, Random random)
	{
		setRotation(rotate); //make sure the rotations got set
		return generate(world, pos.method_10069(0, offsetY, 0));
	}
}
