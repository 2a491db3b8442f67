package net.melnorel.feature;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5425;
import net.minecraft.server.MinecraftServer;

/**
 * Loads one structure template from the mod's resources once and places it with the current
 * rotation and mirror.
 */
public class NbtFeatureReader
{
	//nbt stuff
	protected final class_2960 location;
	protected final class_3499 structure;
	protected class_2415 mirror = class_2415.field_11302;			//property
	protected class_2470 rotation = class_2470.field_11467;	//property
	
	
	public NbtFeatureReader(String structure) 
	{
		// The structure name becomes the path under the "melnorel" namespace; a missing file
		// leaves structure null rather than throwing.
		this.location = new class_2960("melnorel", structure);
		this.structure = readStructureFromJar(location);
	}
	
	
	/**
	 * Generate the structure, then center it.
	 * @param world	world to place the structure in
	 * @param pos	position to center the structure on
	 * @return true if success
	 */
	public boolean generate(class_1936 world, class_2338 pos)
	{
		// Every later call that uses structure assumes this null check, so getSize and
		// getBoundingBox must only run when structurePresent() is true.
		if(structure == null)
		{
			System.out.println("Failed to load structure NBT at: " + location.toString());
			return false;
		}
		
		//transform
		class_2338.class_2339 mutable = new class_2338.class_2339().method_10101(structure.method_15160());
		//mirror
		if(mirror == class_2415.field_11301)		mutable.method_33097(-(mutable.method_10263()));
		else if(mirror == class_2415.field_11300)	mutable.method_33099(-(mutable.method_10260()));
		
		//rotate
		mutable.method_10101(mutable.method_10070(rotation));
		
		//aquire place settings
		class_3492 data = new class_3492()
			.method_15123(rotation)
			.method_15125(mirror);
		
		// Unary minus binds before the shift, so the offset is (-size) >> 1 and floors. For
		// example, x = 7 gives -7 >> 1 = -4, and x = -7 gives 7 >> 1 = 3.
		structure.method_15172((class_5425) world, pos.method_10069(-mutable.method_10263() >> 1, 0, -mutable.method_10260() >> 1), pos, data, world.method_8409(), 0);
		
		return true;
	}
	
	private class_3499 readNbtFromStream(InputStream stream) throws IOException
	{
		class_2487 compoundTag = class_2507.method_10629(stream);
		class_3499 template = new class_3499();
		template.method_15183(compoundTag);
		return template;
	}

	
	/**
	 * Reads the nbt file from "/data/<namespace>/structures/<path>.nbt" in the jar
	 * @param resource
	 * @return nbt file(structure as class_3499 object), or null on failure
	 */
	private class_3499 readStructureFromJar(class_2960 resource) 
	{
		String namespace = resource.method_12836();
		String path = resource.method_12832();
		
		try {
			// The path is built as /data/<namespace>/structures/<path>.nbt and resolved from the
			// classpath root because of the leading slash.
			InputStream inputstream = MinecraftServer.class.getResourceAsStream("/data/" + namespace + "/structures/" + path + ".nbt");
			if (inputstream == null) {
				System.out.println("Failure reading structure from jar!");
				return null;
			}
			// Null is returned on both a missing file and a read failure, so callers cannot tell
			// the two apart.
			return readNbtFromStream(inputstream);
		} catch (IOException e) {
			System.out.println("Failure reading structure from jar!");
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	
	//returns the size of the strutcure as a vector
	public class_2338 getSize()
	{
		// Only these two rotation values keep the stored size; any other rotation swaps x and z,
		// and y never changes.
		if(rotation == class_2470.field_11467 || rotation == class_2470.field_11464)
			return new class_2338(structure.method_15160());
		
		class_2338 size = new class_2338(structure.method_15160());
		int x = size.method_10263();
		int z = size.method_10260();
		return new class_2338(z, size.method_10264(), x);
	}
	
	public String getName()
	{
		return location.method_12832();
	}
	
	public class_3341 getBoundingBox(class_2338 pos)
	{
		// The box uses the current rotation and mirror, so it must be taken after they are set and
		// before they change.
		return structure.method_16187(new class_3492().method_15123(rotation).method_15125(mirror), pos);
	}
	
	public boolean structurePresent()
	{
		return structure != null;
	}
	
	//===========================|||===|||===========================
	//Used to set rotations before calling generate.
	public void setRotation(class_2470 in)
	{
		rotation = in;
	}
	public class_2470 getRoatation()
	{
		return rotation;
	}
	public void setMirror(class_2415 in)
	{
		mirror = in;
	}
	public class_2415 getMirror()
	{
		return mirror;
	}
	/**
	 * Each call replaces both the rotation and the mirror. The indexes assume the enums have at
	 * least 4 and 3 constants, and each value is equally likely.
	 */
	public void randomizeRotation(Random rand)
	{
		rotation = class_2470.values()[rand.nextInt(4)];
		mirror = class_2415.values()[rand.nextInt(3)];
	}

}
