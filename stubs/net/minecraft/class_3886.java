// Stand-in for the game's ZombieEntityRenderer (Yarn: net.minecraft.client.render.entity.ZombieEntityRenderer); members this mod uses.
package net.minecraft;

public class class_3886 extends class_968<class_1642, class_623<class_1642>> {
    public class_3886(class_5617.class_5618 ctx) {
        super(ctx, new class_623<>(ctx.method_32167(class_5602.ZOMBIE)), new class_623<>(ctx.method_32167(class_5602.field_27642)),
                new class_623<>(ctx.method_32167(class_5602.field_27643)));
    }
}
