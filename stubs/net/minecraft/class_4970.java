// Stand-in for the game's AbstractBlock (Yarn: net.minecraft.block.AbstractBlock); members this mod uses.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    // asItem
    public abstract class_1792 method_8389();
    // randomTick: by default the same as a scheduled tick
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_9588(state, world, pos, random); }
    // onUse
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    // onEntityCollision
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { }
    // getCollisionShape: the outline for collidable blocks, nothing otherwise
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }
    // getOutlineShape: a full cube, none for air (the game's AirBlock)
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.isAir ? class_259.method_1073() : class_259.method_1077();
    }
    // onStacksDropped
    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) { }
    // scheduledTick
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }
    // calcBlockBreakingDelta: the share of the block broken per tick by the player's hand (its tool's speed on it)
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float hardness = settings.hardness;
        if (hardness == -1.0F) return 0.0F;
        // Only the held stack's mining speed counts here; the game's player breaking speed also
        // applies efficiency, haste, mining fatigue and the slowdowns for being underwater or off
        // the ground.
        return player.method_6047().method_7924(state) / hardness / (class_2248.canHarvest(state, player.method_6047()) ? 30 : 100);
    }
    // canPlaceAt: any block stands anywhere unless it says otherwise
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    // getBlastResistance
    public float method_9520() { return settings.resistance; }
    // canReplace: a replaceable material, unless the stack would place this very block
    public boolean method_9616(class_2680 state, class_1750 context) {
        return settings.material.method_15800() && (context.method_8041().method_7960() || !context.method_8041().method_31574(method_8389()));
    }

    public static class class_2251 {
        protected class_3614 material;
        protected class_3620 mapColor;
        protected boolean collidable = true;
        protected class_2498 soundGroup = class_2498.field_11544;
        protected ToIntFunction<class_2680> luminance = state -> 0;
        protected float resistance;
        protected float hardness;
        protected boolean toolRequired;
        protected boolean randomTicks;
        protected boolean opaque = true;
        protected boolean isAir;

        public class_2251(class_3614 material) {
            // The map color stays unset here; the game's Settings.of takes it from the material.
            this.material = material;
        }

        // of
        public static class_2251 method_9637(class_3614 material) { return new class_2251(material); }
        // strength
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }
        // strength
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        // requiresTool
        public class_2251 method_29292() {
            toolRequired = true;
            return this;
        }
        // ticksRandomly
        public class_2251 method_9640() {
            randomTicks = true;
            return this;
        }
        // noCollision
        public class_2251 method_9634() {
            collidable = false;
            opaque = false;
            return this;
        }
        // sounds
        public class_2251 method_9626(class_2498 group) {
            soundGroup = group;
            return this;
        }
        // air
        public class_2251 method_26250() {
            isAir = true;
            return this;
        }
    }

    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        private class_2680 self() { return (class_2680) this; }

        // isIn
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(owner)); }
        // onEntityCollision
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) { owner.method_9548(self(), world, pos, entity); }
        // getBlock
        public class_2248 method_26204() { return owner; }
        // isSideSolidFullSquare
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) { return method_26194(world, pos, class_3726.method_16194()).coversFace(side); }
        // getMaterial
        public class_3614 method_26207() { return owner.settings.material; }
        // isAir
        public boolean method_26215() { return owner.settings.isAir; }
        // getFluidState: water for water and waterlogged blocks
        public class_3610 method_26227() {
            // Decided from the material and the waterlogged property, so lava reports no fluid
            // here; the game asks the block, and fluid blocks return their own fluid and level.
            boolean water = owner.settings.material == class_3614.field_15920 || method_28498(class_2741.field_12508) && method_11654(class_2741.field_12508);
            return (water ? class_3612.field_15910 : class_3612.field_15906).method_15785();
        }
        // getSoundGroup
        public class_2498 method_26231() { return owner.settings.soundGroup; }
        // isOf
        public boolean method_27852(class_2248 block) { return owner == block; }
        // canReplace
        public boolean method_26166(class_1750 context) { return owner.method_9616(self(), context); }
        // streamTags: the known block tags holding this block
        public java.util.stream.Stream<class_6862<class_2248>> method_40144() {
            return class_6862.<class_2248>all("blocks").stream().filter(this::method_26164);
        }
        // getCollisionShape
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) { return owner.method_9549(self(), world, pos, context); }
        // getCollisionShape
        public class_265 method_26220(class_1922 world, class_2338 pos) { return method_26194(world, pos, class_3726.method_16194()); }
        // isFullCube: its collision shape fills the whole block
        public boolean method_26234(class_1922 world, class_2338 pos) {
            // True only if a single box of the shape spans the whole block; the game compares the
            // whole shape with a full cube, so several boxes that together fill it count as full
            // there.
            return method_26220(world, pos).method_1090().stream().anyMatch(b -> b.field_1323 <= 0 && b.field_1322 <= 0 && b.field_1321 <= 0
                    && b.field_1320 >= 1 && b.field_1325 >= 1 && b.field_1324 >= 1);
        }
        // canPlaceAt
        public boolean method_26184(class_4538 world, class_2338 pos) { return owner.method_9558(self(), world, pos); }
        // getOutlineShape
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) { return owner.method_9530(self(), world, pos, context); }
        // hasRandomTicks
        public boolean method_26229() { return owner.settings.randomTicks; }
        // randomTick
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { owner.method_9514(self(), world, pos, random); }
        // scheduledTick
        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) { owner.method_9588(self(), world, pos, random); }
        // onStacksDropped
        public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) { owner.method_9565(self(), world, pos, tool, dropExperience); }
        // getHardness
        public float method_26214(class_1922 world, class_2338 pos) { return owner.settings.hardness; }
        // isToolRequired
        public boolean method_29291() { return owner.settings.toolRequired; }
        // hasBlockEntity
        public boolean method_31709() { return owner instanceof class_2343; }
        // getLuminance
        public int method_26213() { return owner.settings.luminance.applyAsInt(self()); }
        // isOpaque
        public boolean method_26225() { return owner.settings.opaque; }

        @Override
        public String toString() { return class_7923.field_41175.method_10221(owner) + propertiesString(); }
    }
}
