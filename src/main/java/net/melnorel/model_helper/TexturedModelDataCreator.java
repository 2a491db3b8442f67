/*
 * Turns a list of top-level ModelPartHelper parts into a class_5607 by walking their child lists
 * one level per pass. Each pass adds its parts under class_5610 data made on the previous pass,
 * mapped back to their helpers so the next pass can find each child's parent. getTMD overwrites
 * partList and partDataMap as it goes, so a second call starts from the deepest level reached
 * rather than from the constructor's list.
 */
package net.melnorel.model_helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

public class TexturedModelDataCreator
{
	ArrayList<ModelPartHelper>                 partList     = new ArrayList<>();
	/**
	 * Part data made on the previous pass, mapped to the helper it was made from.
	 */
	Map<class_5610, ModelPartHelper> partDataMap  = new HashMap<>();
	int                                        textureHeight;
	int                                        textureWidth;

	public TexturedModelDataCreator(ArrayList<ModelPartHelper> list, int texWidth, int texHeight)
	{
		this.partList = list;
		this.textureHeight = texHeight;
		this.textureWidth = texWidth;
	}

	public class_5607 getTMD()
	{

		class_5609 modelData = new class_5609();
		class_5610 rootPartData = modelData.method_32111();

		boolean donePreGeneratingChildren = false;
		boolean firstBase = true;

		// builds the part tree one level per pass, attaching each part to the parent data that lists it as a child
		while (!donePreGeneratingChildren)
		{
			// Example: A lists B and B lists C. Pass one puts A under the root and queues B; pass
			// two puts B under A's data and queues C; pass three puts C under B's data and, with
			// nothing queued, ends the loop.
			boolean noMoreChildren = true;

			ArrayList<ModelPartHelper> replacementPartList = new ArrayList<>();
			Map<class_5610, ModelPartHelper> replacementPartDataMap = new HashMap<class_5610, ModelPartHelper>();
			for (ModelPartHelper basePart : partList)
			{
				if (firstBase)
				{
					class_5610 basePartData = rootPartData.method_32117(
						basePart.name,
						class_5606.method_32108().method_32101(basePart.u, basePart.v).method_32097(
							basePart.cuboidX,
							basePart.cuboidY,
							basePart.cuboidZ,
							basePart.sizeX,
							basePart.sizeY,
							basePart.sizeZ
						),
						class_5603.method_32091(
							(float) basePart.pivot.field_1352,
							(float) basePart.pivot.field_1351,
							(float) basePart.pivot.field_1350,
							basePart.pitch,
							basePart.yaw,
							basePart.roll
						)
					);
					replacementPartDataMap.put(basePartData, basePart);

				} else
				{
					// A helper listed as a child by several previous-pass parents gets one
					// class_5610 under each of them.
					for (class_5610 partData : partDataMap.keySet())
					{
						if (partDataMap.get(partData).children.contains(basePart))
						{
							class_5610 basePartData = partData.method_32117(
								basePart.name,
								class_5606.method_32108().method_32101(basePart.u, basePart.v).method_32097(
									basePart.cuboidX,
									basePart.cuboidY,
									basePart.cuboidZ,
									basePart.sizeX,
									basePart.sizeY,
									basePart.sizeZ
								),
								class_5603.method_32091(
									(float) basePart.pivot.field_1352,
									(float) basePart.pivot.field_1351,
									(float) basePart.pivot.field_1350,
									basePart.pitch,
									basePart.yaw,
									basePart.roll
								)
							);
							replacementPartDataMap.put(basePartData, basePart);
						}
					}
				}

				if (!basePart.children.isEmpty())
				{
					noMoreChildren = false;
					for (ModelPartHelper child : basePart.children)
					{
						replacementPartList.add(child);
					}
				}

			}

			// The last pass still builds its part data; only the hand-off to a next pass is
			// skipped.
			if (noMoreChildren)
			{
				donePreGeneratingChildren = true;
			} else
			{
				partList = replacementPartList;
				partDataMap = replacementPartDataMap;
			}

			firstBase = false;
		}
		return class_5607.method_32110(modelData, this.textureWidth, this.textureHeight);
	}
}
