// Stand-in for the game's MiningToolItem (Yarn: net.minecraft.item.MiningToolItem); members this mod uses.
package net.minecraft;

/** A tool that mines the blocks of its mineable tag faster and harvests them when they require a tool. */
public class class_1766 extends class_1792 {
    private final float miningSpeed;
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(float miningSpeed, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(settings);
        this.miningSpeed = miningSpeed;
        this.effectiveBlocks = effectiveBlocks;
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        return state.method_26164(effectiveBlocks) ? miningSpeed : 1.0F;
    }

    @Override
    public boolean method_7856(class_2680 state) {
        // Unlike the game, no material tier check is made here.
        return state.method_26164(effectiveBlocks);
    }
}
