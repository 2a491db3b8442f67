/*
 * Runs on the client after class_7280.setAngles and overwrites parts of five shadowed class_630
 * fields, so these values win over the original pose. The choice depends on CONSTRICT,
 * WardenData.isWardenBendingInProgress, BODY_PITCH and the current class_4050 pose. When the
 * entity is neither constricted nor bending, three values are reset to fixed defaults. Otherwise
 * field_38316 tilts by BODY_PITCH, and while constricted two parts swing with movement.
 */
package net.melnorel.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_4050;
import net.minecraft.class_630;
import net.minecraft.class_7260;
import net.minecraft.class_7280;
import net.melnorel.warden.WardenData;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_7280.class)
public class WardenEntityModelMixin <T extends class_7260> {
	@Shadow @Final protected class_630 field_38316;
	@Shadow @Final protected class_630 field_38320;
	@Shadow @Final protected class_630 field_38323;
	@Shadow @Final protected class_630 field_38322;
	@Shadow @Final protected class_630 field_38321;

	@Inject(method = "setAngles", at = @At(value = "TAIL"))
	public void setAnglesMixin(T wardenEntity, float limbAngle, float limbDistance, float ageInTicks, float headYaw, float headPitch, CallbackInfo info) {
		// Capped at 0.5; e.g. limbDistance 0.1 gives 0.3, and anything from about 0.167 up gives
		// 0.5.
		float limbSwing = Math.min(0.5F, 3.0F * limbDistance);
		float swingAngle = limbAngle * 0.8662F;
		float sinAngle = class_3532.method_15374(swingAngle);
		float cosAngle = class_3532.method_15362(swingAngle);
		// Poses field_38100 and field_38099 also enter this branch, and the inner check then
		// leaves every field as setAngles set it.
		if ((!wardenEntity.method_5841().method_12789(WardenData.CONSTRICT) && !WardenData.isWardenBendingInProgress(wardenEntity)) || wardenEntity.method_18376() == class_4050.field_38100 || wardenEntity.method_18376() == class_4050.field_38099) {
			if (wardenEntity.method_18376() != class_4050.field_38100 && wardenEntity.method_18376() != class_4050.field_38099) {
				this.field_38316.field_3656 = -21.0F;
				this.field_38323.field_3655 = 0.0F;
				this.field_38320.field_3655 = 0.0F;
			}
		}
		else {
			// BODY_PITCH is tracked in degrees and converted here.
			this.field_38316.field_3654 = (float) Math.toRadians(wardenEntity.method_5841().method_12789(WardenData.BODY_PITCH));
			// Offset is 3.0 in pose field_38097 and 4.0 in any other pose.
			this.field_38320.field_3655 = wardenEntity.method_18376() == class_4050.field_38097 ? 3.0f : 4.0f;
			this.field_38323.field_3655 = wardenEntity.method_18376() == class_4050.field_38097 ? 3.0f : 4.0f;

			if (wardenEntity.method_5841().method_12789(WardenData.CONSTRICT)) {
				if (wardenEntity.method_18376() != class_4050.field_38097) {
					this.field_38322.field_3654 = (float) Math.toRadians(-35.0);
					this.field_38321.field_3654 = (float) Math.toRadians(-35.0);

					// Starting from -35 degrees, field_38321 follows cos and field_38322 follows
					// sin, so the two swing a quarter cycle apart with an amplitude of at most 0.8
					// × 0.5 = 0.4 radians.
					this.field_38321.field_3654 += -(0.8F * cosAngle * limbSwing);
					this.field_38322.field_3654 += -(0.8F * sinAngle * limbSwing);
				}
				this.field_38316.field_3656 = -19.0F;
			}
		}

	}
}
