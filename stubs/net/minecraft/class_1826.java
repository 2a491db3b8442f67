// Stand-in for the game's SpawnEggItem (Yarn: net.minecraft.item.SpawnEggItem); members this mod uses.
package net.minecraft;

/** Used on a block, spawns its entity type there (in the block if it can be replaced, else in front of the face). */
public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // A spawner is not set to the egg's type here, unlike the game's egg.
        if (!(world instanceof class_3218)) return class_1269.field_5812;
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2338 at = state.method_26215() || state.method_26207().method_15800() ? pos : pos.method_10093(context.method_8038());
        class_1297 entity = type.method_5883(world);
        if (entity == null) return class_1269.field_5811;
        entity.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
        world.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_7337()) context.method_8041().method_7934(1);
        world.method_33596(player, class_5712.field_28738, at);
        return class_1269.field_21466;
    }
}
