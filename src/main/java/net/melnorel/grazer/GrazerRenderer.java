/*
 * Client renderer for the grazer. It builds the model from the GRAZER layer supplied by the
 * context, passes a 0.7 shadow radius, enlarges the model before drawing, and returns the grazer
 * texture.
 */
package net.melnorel.grazer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.melnorel.SculkWormClient;

@Environment(EnvType.CLIENT)
public class GrazerRenderer extends class_927 <GrazerEntity, GrazerModel >{

	public GrazerRenderer(class_5617.class_5618 context) {
		super(context, new GrazerModel(context.method_32167(SculkWormClient.GRAZER)), 0.7f);
	}
	
	@Override
	protected void method_4042(GrazerEntity livingEntity, class_4587 matrixStack, float amount) {
		// A uniform scale keeps proportions: a leg 12 units long draws as 15.6.
		float scale = 1.3f;
		matrixStack.method_22905(scale, scale, scale);
	}
	
	@Override
	public class_2960 method_3931(GrazerEntity entity) {
		return new class_2960("melnorel", "textures/grazer/grazer.png");
	}
}
