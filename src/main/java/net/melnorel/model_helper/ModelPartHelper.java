/*
 * Holds the settings for one model part (name, texture offset, pivot, three rotation angles, one
 * cuboid's origin, size and inflate) and a list of child parts; TexturedModelDataCreator reads
 * these public fields to build the part tree.
 */
package net.melnorel.model_helper;

import java.util.ArrayList;

import net.minecraft.class_243;

public class ModelPartHelper
{

	public String name;

	//texture offset
	public int u;
	public int v;

	//shape data
	public float inflate;
	public class_243 pivot = new class_243(0, 0, 0);

	public float pitch;
	public float yaw;
	public float roll;

	//cuboid data
	public float cuboidX;
	public float cuboidY;
	public float cuboidZ;

	public float sizeX;
	public float sizeY;
	public float sizeZ;

	//Children
	public ArrayList<ModelPartHelper> children = new ArrayList<ModelPartHelper>();

	/**
	 * A non-null namedNodes list gets this part appended before any field is set; passing null
	 * skips that registration.
	 */
	public ModelPartHelper(ArrayList<ModelPartHelper> namedNodes, String name, int u, int v)
	{
		if (namedNodes != null)
			namedNodes.add(this);

		this.name = name;
		this.u = u;
		this.v = v;
	}

	public void setU(int u)
	{this.u = u;}

	public void setV(int v)
	{this.v = v;}

	public void setPivot(float x, float y, float z)
	{
		this.pivot = new class_243(x, y, z);
	}

	/**
	 * Only one cuboid is kept per part: a second call overwrites the origin, size and inflate from
	 * the first.
	 */
	public void addCuboid(float cubeSx, float cubeSy, float cubeSz, int sizeX, int sizeY, int sizeZ, float inflate)
	{
		this.cuboidX = cubeSx;
		this.cuboidY = cubeSy;
		this.cuboidZ = cubeSz;

		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;

		this.inflate = inflate;
	}

	public void setRotateAngle(float pitchIn, float yawIn, float roll)
	{
		this.pitch = pitchIn;
		this.yaw = yawIn;
		this.roll = roll;
	}

	public void addChild(ModelPartHelper node)
	{
		// The class has no equals override, so a child counts as a duplicate only if it is the
		// same object.
		if (!children.contains(node))
		{
			children.add(node);
		}

	}

}
