package net.melnorel.infected.entity.spider;

import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1937;
import net.minecraft.class_241;

/**
 * The small spider an infector fires at its target. It hunts that target and poofs once its age
 * runs out.
 */
public class InfectedSpawnEntity extends InfectedSpiderEntity {
    /**
     * Each shade ranges from 0.85 up to 1 and from 0.9 up to 1. For example, random draws of 0.5
     * and 0.5 give (0.925, 0.95).
     */
    public InfectedSpawnEntity(class_1299<? extends class_1628> entityType, class_1937 world) {
        super(entityType, world);
        // Each spawn glows in its own shade a little off the renderer's default pair.
        this.colorVariation = new class_241(0.85f + this.field_5974.method_43057() * 0.15f, 0.9f + this.field_5974.method_43057() * 0.1f);
    }

    @Override
    public boolean activeSculkCondition() {
        // Sculk is active while the spawn has something to hunt.
        return this.method_5968() != null;
    }

    /**
     * A spawn is never an infector itself.
     */
    @Override
    public boolean isInfector() { return false; }

    /**
     * Ten seconds; the spider base poofs the spawn after that.
     */
    @Override
    public int getMaxAge() { return 200; }
}
