/*
 * Shared behaviour for sculk-infected spiders: the abstract class sets up goals, a pulsing glow
 * value, a synced sculk-active flag, an age limit and NBT saving, and subclasses decide infector
 * status, the age limit and when sculk is active. Each tick moves glowBrightness on both sides. On
 * the server the tick then makes the flag follow activeSculkCondition, drops targets that
 * Utils.inInvalidMode rejects, and removes the mob in a burst of particles once it outlives
 * getMaxAge. Infectors also get SpawnGoal, which launches InfectedSpawnEntity mobs at the target.
 * While SpawnGoal runs, AttackGoal and PounceGoal refuse to start and a running AttackGoal is
 * stopped.
 */
package net.melnorel.infected.entity.spider;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;
import net.melnorel.infected.entity.creeper.InfectedCreeperEntity;
import net.melnorel.worm.sculk.ISculkSensor;

public abstract class InfectedSpiderEntity extends class_1628 implements ISculkSensor {

    /**
     * Pulse value in 0..1 that the renderer uses as glow alpha. It starts at 0, so a new spider
     * fades in, and it is not saved to NBT.
     */
    private float glowBrightness = 0;
    /**
     * True while the pulse is falling, false while it is rising.
     */
    private boolean glowBack = false;

    /**
     * Ticks left before SpawnGoal may start again. The tick counts it down, and only a value of 0
     * lets the goal begin.
     */
    private int spawnCooldown = 0;

    /**
     * True while SpawnGoal runs. The infector subclass uses it as its sculk condition, and it is
     * saved to NBT.
     */
    protected boolean shooting = false;

    /**
     * Tint pair read by the renderer. Null means the renderer uses its default of 0.95 and 1.
     */
    protected class_241 colorVariation = null;

    /**
     * Synced boolean behind sculkActive, activateSculk and deactivateSculk; method_5693 registers
     * its default of false.
     */
    public static final class_2940<Boolean> HAS_TARGET = class_2945.method_12791(InfectedCreeperEntity.class, class_2943.field_13323);

    public InfectedSpiderEntity(class_1299<? extends class_1628> entityType, class_1937 world) {
        super(entityType, world);
        // A random start in 0..499 spreads out the first spawn volley among new spiders. Values
        // read from NBT replace it.
        this.spawnCooldown = world.method_8409().method_43048(500);
        this.field_6194 = 10;
    }

    /**
     * Goals with lower numbers win when they compete. SpawnGoal shares priority 4 with AttackGoal,
     * so the two keep each other out by explicit checks. isInfector is read once here, so it
     * should return a constant.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(3, new PounceGoal(this, 0.4F));
        this.field_6201.method_6277(4, new AttackGoal(this, 1, false));

        if (this.isInfector()) {
            this.field_6201.method_6277(4, new SpawnGoal(this, 12));
        }

        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));

        // Fights back against attackers, except the classes listed in Utils.sculkClasses.
        this.field_6185.method_6277(1, new class_1399(this, Utils.sculkClasses));

        // After that it hunts players, and at lower priority class_1439 mobs, and both need
        // visibility.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1439.class, true));
    }

    @Override
    protected void method_5693()
    {
        // Registers the flag's starting value. Without it, the get and set calls on HAS_TARGET
        // would have no entry.
        this.field_6011.method_12784(HAS_TARGET, false);

        super.method_5693();
    }

    /**
     * Infectors are drawn at full size and all others at half; the renderer uses this as a uniform
     * scale.
     */
    public final float renderScale() { return isInfector() ? 1 : 0.5f; }

    /**
     * The server tick keeps HAS_TARGET equal to this result.
     */
    public abstract boolean activeSculkCondition();

    public abstract boolean isInfector();
    /**
     * Age limit in ticks; any negative value turns expiry off.
     */
    public abstract int getMaxAge();

    public class_241 getColorVariation() {
        return this.colorVariation;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (spawnCooldown > 0) {
            spawnCooldown--;
        }

        // Rises 0.03 per tick and falls 0.01 per tick with a floor of 0.4. For an infector, rising
        // from 0.4 to 1 takes about 20 ticks and falling back takes about 60. A spawn with its 0.5
        // peak goes up in about 4 ticks and down in about 10.
        if (glowBack) {
            glowBrightness -= 0.01f;
            if (glowBrightness <= 0.4) {
                glowBack = false;
            }
        } else {
            glowBrightness += 0.03f;
            if (glowBrightness >= (isInfector() ? 1f : 0.5f)) {
                glowBack = true;
            }
        }

        // The clamp keeps alpha valid when a float step overshoots the peak.
        glowBrightness = class_3532.method_15363(glowBrightness, 0f, 1f);

        // The sculk flag, target clearing and expiry run only on the server, and the tracked flag
        // carries changes to clients.
        if (!this.field_6002.field_9236) {
            // The flag is written only when it differs from the condition, so the tracker changes
            // once per switch and not every tick.
            if (this.activeSculkCondition() && !this.sculkActive()) {
                this.activateSculk();
            } else if (!this.activeSculkCondition() && this.sculkActive()) {
                this.deactivateSculk();
            }

            if (this.method_5968() != null && Utils.inInvalidMode(this.method_5968())) {
                this.method_5980(null);
            }

            // For example, with getMaxAge 600 the spider poofs on the tick its age reaches 601.
            if (this.getMaxAge() >= 0 && field_6012 > this.getMaxAge()) {
                this.poof();
            }
        }
    }

    /**
     * A point on the body taken from its current rotation, used as the source of the spawn-shot
     * particles.
     */
    protected class_243 abdomenPosition() {
        return Utils.getOffsetVecForRotation(this, -1f, 1.2f, 0f, false);
    }

    /**
     * Five rounds each place two particles at random offsets of up to half a block either way in x
     * and z and up to half a block above the feet. A sound with pitch 0.8 to about 1.13 then plays
     * and the entity is discarded. The world is cast to a server world, so only the server side
     * may call this.
     */
    protected void poof() {
        for (int i = 0; i < 5; ++i) {
            double dx = this.field_6002.field_9229.method_43057() / 2.0f * (double)(this.field_6002.field_9229.method_43056() ? -1 : 1);
            double dz = this.field_6002.field_9229.method_43057() / 2.0f * (double)(this.field_6002.field_9229.method_43056() ? -1 : 1);
            ((class_3218)this.field_6002).method_14199(class_2398.field_11237, this.method_23317() + dx, this.method_23318() + (double)(this.field_5974.method_43057() / 2f), this.method_23321() + dz, 0, 0.0, 0.0, 0.0, 0.0);
            ((class_3218)this.field_6002).method_14199(new class_2388(class_2398.field_11217, class_2246.field_37568.method_9564()), this.method_23317() + dx, this.method_23318() + (double)(this.field_5974.method_43057() / 2f), this.method_23321() + dz, 0, 0.0, 0.0, 0.0, 0.0);
        }
        Utils.playSound(null, field_6002, this.method_24515(), class_3417.field_37359, class_3419.field_15251, 1f, 0.8f + field_5974.method_43057() / 3f);
        this.method_31472();
    }

    public float getBrightness() {
        return glowBrightness;
    }

    /**
     * These sensor methods read and write the tracked flag, so both sides see the same state.
     */
    @Override
    public void activateSculk() {
        this.method_5841().method_12778(HAS_TARGET, true);
    }

    @Override
    public void deactivateSculk() {
        this.method_5841().method_12778(HAS_TARGET, false);
    }

    @Override
    public boolean sculkActive() {
        return this.method_5841().method_12789(HAS_TARGET);
    }

    @Override
    public class_2338 blockPosReference() { return this.method_24515(); }

    @Override
    public boolean removalReference() { return this.method_31481(); }

    /**
     * Stores the cooldown and the shooting flag before handing off to the superclass; the glow
     * state is not stored.
     */
    @Override
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10569("spawnCooldown", spawnCooldown);
        nbt.method_10556("shooting", shooting);
        return super.method_5647(nbt);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        // Missing keys read back as 0 and false, so such data gives a spider ready to shoot.
        this.spawnCooldown = nbt.method_10550("spawnCooldown");
        this.shooting = nbt.method_10577("shooting");
    }

    /**
     * Goal that makes an infector stand still and fire a volley of spawn at its target. Its range
     * is in blocks.
     */
    private static class SpawnGoal extends class_1352 {
        final InfectedSpiderEntity mob;
        final int range;
        private int shootTicks = 0;

        public SpawnGoal(InfectedSpiderEntity spider, int range) {
            this.mob = spider;
            this.range = range;
        }

        /**
         * Starts only if the target is visible and within range, the spider has no passenger, the
         * cooldown is 0 and the block above its head can be passed through.
         */
        public boolean method_6264() {
            if (mob.method_5968() == null) return false;
            double dist = Utils.distanceXYZ(mob.method_19538(), mob.method_5968().method_19538());
            boolean canSee = mob.method_6057(mob.method_5968());
            return canSee && dist < range && !mob.method_5782() && mob.spawnCooldown == 0 && Utils.canPassThrough(mob.field_6002.method_8320(mob.method_24515().method_10084()).method_26204());
        }

        /**
         * Setting the cooldown at start means an interrupted volley still costs the full 500..799
         * ticks.
         */
        public void method_6269() {
            // stop any running melee attack while shooting spawn
            if (mob.field_6201.method_19048().anyMatch(goal -> goal.method_19058() instanceof AttackGoal)) {
                mob.field_6201.method_19048().forEach(goal -> {
                    if (goal.method_19058() instanceof AttackGoal) {
                        goal.method_6270();
                    }
                });
            }

            // Shot counts follow the start value: 30 fires at 20 and 0, which is 2 shots, while 89
            // fires at 80, 60, 40, 20 and 0, which is 5.
            shootTicks = 30 + mob.method_6051().method_43048(60);
            mob.shooting = true;
            mob.spawnCooldown = 500 + mob.method_6051().method_43048(300);
        }

        /**
         * Ends early if the target is lost, the headroom closes or the target leaves range; sight
         * is not checked again.
         */
        public boolean method_6266() {
            return mob.method_5968() != null && shootTicks > 0 &&
                    Utils.canPassThrough(mob.field_6002.method_8320(mob.method_24515().method_10084()).method_26204()) &&
                    Utils.distanceXYZ(mob.method_5968().method_19538(), mob.method_19538()) < range;
        }

        public void method_6268() {
            // Cuts horizontal speed to a quarter each tick so the spider almost stops while
            // firing, and leaves vertical motion alone.
            mob.method_18800(mob.method_18798().field_1352 / 4, mob.method_18798().field_1351, mob.method_18798().field_1350 / 4);
            Utils.lookAtVec(mob, mob.method_5968().method_33571(), 80, 80, true);
            if (shootTicks > 0) {
                shootTicks--;
                if (shootTicks % 20 == 0) shootSpawn();
            } else {
                // Reached only if the goal keeps ticking with the counter already at 0.
                method_6270();
            }
        }

        @Override
        public void method_6270() {
            // Clearing shooting turns the infector's sculk condition off on the next server tick.
            super.method_6270();
            mob.shooting = false;
            shootTicks = 0;
        }

        /**
         * Spawns one spawn a block above the shooter and gives it the shooter's target. It flies
         * with a sixth of the offset to the target plus 0.3 upward, so a target 12 blocks east at
         * the same height gives a velocity of (2, 0.3, 0). A sound and eight particle pairs within
         * a third of a block of the abdomen follow.
         */
        private void shootSpawn() {
            InfectedSpiderEntity spider = new InfectedSpawnEntity(SculkWorm.INFECTED_SPAWN, mob.field_6002);
            class_1309 target = mob.method_5968();
            double deltaX = target.method_23317() - mob.method_23317();
            double deltaY = target.method_23318() - mob.method_23318();
            double deltaZ = target.method_23321() - mob.method_23321();

            spider.method_5808(mob.method_23317(), mob.method_23318() + 1d, mob.method_23321(), mob.method_36454(), mob.method_36455());
            spider.method_5980(mob.method_5968());
            spider.method_18800(deltaX / 6d, ((0.3d) + (deltaY / 6d)), deltaZ / 6d);
            mob.field_6002.method_8649(spider);

            Utils.playSound(null, mob.field_6002, mob.method_24515(), class_3417.field_21070, class_3419.field_15251, 1f, 0.8f + mob.field_5974.method_43057() / 3f);

            for (int i = 0; i < 8; ++i) {
                double dx = mob.field_6002.field_9229.method_43057() / 3.0f * (double)(mob.field_6002.field_9229.method_43056() ? -1 : 1);
                double dz = mob.field_6002.field_9229.method_43057() / 3.0f * (double)(mob.field_6002.field_9229.method_43056() ? -1 : 1);
                double dy = mob.field_6002.field_9229.method_43057() / 3.0f * (double)(mob.field_6002.field_9229.method_43056() ? -1 : 1);
                ((class_3218)mob.field_6002).method_14199(class_2398.field_11237, mob.abdomenPosition().field_1352 + dx, mob.abdomenPosition().field_1351 + dy, mob.abdomenPosition().field_1350 + dz, 0, 0.0, 0.0, 0.0, 0.0);
                ((class_3218)mob.field_6002).method_14199(new class_2388(class_2398.field_11217, class_2246.field_37568.method_9564()), mob.abdomenPosition().field_1352 + dx, mob.abdomenPosition().field_1351 + dy, mob.abdomenPosition().field_1350 + dz, 0, 0.0, 0.0, 0.0, 0.0);
            }
        }

        /**
         * Ticks every game tick, so shootTicks counts real ticks.
         */
        @Override
        public boolean method_38846() {
            return true;
        }
    }

    /**
     * Melee goal that gives way to spawn volleys and to a mounted spider.
     */
    private static class AttackGoal extends class_1366 {

        final InfectedSpiderEntity spider;

        public AttackGoal(InfectedSpiderEntity spider, int speed, boolean needsSight) {
            super(spider, speed, needsSight);
            this.spider = spider;
        }

        @Override
        public boolean method_6264() {
            return super.method_6264() && !field_6503.method_5782() && !spider.field_6201.method_19048().anyMatch(goal -> goal.method_19058() instanceof SpawnGoal);
        }

        /**
         * Squared reach is (width * 1.4)^2 plus the target's width, which is not squared. A width
         * of 1 and a target width of 0.6 give 1.96 + 0.6 = 2.56, a reach of 1.6 blocks.
         */
        protected double method_6289(class_1309 entity) {
            return (double)(this.field_6503.method_17681() * 1.4f * (this.field_6503.method_17681() * 1.4f) + entity.method_17681());
        }
    }

    /**
     * Pounce that cannot start during a spawn volley; a pounce already under way is not cut short.
     */
    private static class PounceGoal extends class_1359 {
        final InfectedSpiderEntity spider;

        public PounceGoal(InfectedSpiderEntity mob, float velocity) {
            super(mob, velocity);
            this.spider = mob;
        }

        @Override
        public boolean method_6264() {
            return !spider.field_6201.method_19048().anyMatch(goal -> goal.method_19058() instanceof SpawnGoal) && super.method_6264();
        }
    }
}
