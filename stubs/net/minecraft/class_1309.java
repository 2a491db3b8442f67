// Stand-in for the game's LivingEntity (Yarn: net.minecraft.entity.LivingEntity); members this mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.loader.impl.game.GameLog;

/**
 * Health (synced), attributes from the type's defaults, damage and death, status effects, equipment,
 * and movement: tickMovement runs the AI (server), then travel moves by the walking input, gravity
 * and drag, then touching entities push each other.
 */
public abstract class class_1309 extends class_1297 {
    // Synced as in the game, so ids count alike: flags (1 using an item, 2 with the off hand), health, potion swirls, stuck arrows, stingers, sleeping position.
    private static final class_2940<Byte> LIVING_FLAGS = class_2945.method_12791(class_1309.class, class_2943.field_13319);
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);
    private static final class_2940<Integer> POTION_SWIRLS_COLOR = class_2945.method_12791(class_1309.class, class_2943.field_13327);
    private static final class_2940<Boolean> POTION_SWIRLS_AMBIENT = class_2945.method_12791(class_1309.class, class_2943.field_13323);
    private static final class_2940<Integer> STUCK_ARROW_COUNT = class_2945.method_12791(class_1309.class, class_2943.field_13327);
    private static final class_2940<Integer> STINGER_COUNT = class_2945.method_12791(class_1309.class, class_2943.field_13327);
    private static final class_2940<Optional<class_2338>> SLEEPING_POSITION = class_2945.method_12791(class_1309.class, class_2943.field_13315);

    private final Map<class_1320, class_1324> attributes;
    private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    // headYaw, prevHeadYaw, bodyYaw, prevBodyYaw
    public float field_6241, field_6259, field_6283, field_6220;
    // sidewaysSpeed, upwardSpeed, forwardSpeed
    public float field_6212, field_6227, field_6250;
    // jumping
    public boolean field_6282;
    // jumpingCooldown
    public int field_6228;
    // hurtTime, deathTime
    public int field_6235, field_6213;
    // limbAngle, limbDistance, lastLimbDistance: the walk animation, which the client world works out as the entity moves
    public float field_6249, field_6225, field_6211;
    // roll
    public int field_6239;
    // handSwinging, handSwingTicks, preferredHand
    public boolean field_6252;
    public int field_6279;
    public class_1268 field_6266;
    // attacker, lastAttackedTime
    protected class_1309 field_6274;
    protected int field_6230;
    // despawnCounter: ticks since a player was near or the entity was hurt
    protected int field_6278;
    // dead, lastDamageTaken
    protected boolean field_6272;
    protected float field_6253;
    private int timeUntilRegen;
    private float movementSpeed;
    private int itemUseTicks;
    // serverX, serverY, serverZ, serverYaw, serverPitch, bodyTrackingIncrements: where the client copy is heading
    protected double field_6224, field_6245, field_6263, field_6284, field_6221;
    protected int field_6210;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = class_5135.method_26873(type).createInstances();
        this.method_6033(this.method_6063());
        this.field_6013 = 0.6f;
        this.field_6241 = this.method_36454();
        this.field_6283 = this.method_36454();
    }

    protected void method_5693() {
        field_6011.method_12784(LIVING_FLAGS, (byte) 0);
        field_6011.method_12784(HEALTH, 1.0f);
        field_6011.method_12784(POTION_SWIRLS_COLOR, 0);
        field_6011.method_12784(POTION_SWIRLS_AMBIENT, false);
        field_6011.method_12784(STUCK_ARROW_COUNT, 0);
        field_6011.method_12784(STINGER_COUNT, 0);
        field_6011.method_12784(SLEEPING_POSITION, Optional.empty());
    }

    // createLivingAttributes
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719);
    }

    // ---- attributes and health ----

    // getAttributeInstance: null when the type has no such attribute
    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }

    // getAttributeValue
    public double method_26825(class_1320 attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
        return instance.method_6194();
    }

    // getHealth
    public float method_6032() { return field_6011.method_12789(HEALTH); }
    // setHealth: kept within 0 and the maximum
    public void method_6033(float health) { field_6011.method_12778(HEALTH, Math.max(0.0f, Math.min(health, method_6063()))); }
    // getMaxHealth
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    // heal
    public void method_6025(float amount) {
        float health = method_6032();
        if (health > 0.0f) method_6033(health + amount);
    }
    // isDead
    public boolean method_29504() { return method_6032() <= 0.0f; }
    // isAlive
    public boolean method_5805() { return !method_31481() && method_6032() > 0.0f; }
    // canHit
    public boolean method_5863() { return !method_31481(); }
    // getRandom
    public class_5819 method_6051() { return field_5974; }
    // isBaby
    public boolean method_6109() { return false; }

    // ---- the tick chain ----

    public void method_5773() {
        super.method_5773();
        method_6119();
        if (method_6115()) itemUseTicks++;
        if (!method_31481()) method_6007();
        turnBody();
    }

    public void method_5670() {
        super.method_5670();
        if (!field_6002.field_9236 && method_5805()) {
            if (method_5757()) method_5643(class_1282.field_5855, 1.0f);
            // The game also spares entities with Water Breathing or Conduit Power, and Respiration
            // slows the loss; this stub checks canBreatheInWater alone.
            if (method_5869() && !method_6094()) {
                method_5855(method_5669() - 1);
                if (method_5669() <= -20) {
                    method_5855(0);
                    method_5643(class_1282.field_5859, 2.0f);
                }
            } else if (method_5669() < 300) {
                method_5855(Math.min(method_5669() + 4, 300));
            }
        }
        if (field_6235 > 0) field_6235--;
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (method_29504()) method_6108();
        if (field_6274 != null && (!field_6274.method_5805() || field_6012 - field_6230 > 100)) method_6015(null);
        method_6050();
        field_6259 = field_6241;
        field_6220 = field_6283;
    }

    // isInsideWall: a block's collision at eye height
    public boolean method_5757() {
        if (field_5960) return false;
        float w = method_17681() * 0.8f;
        return collides(field_6002, class_238.method_30048(method_33571(), w, 1.0E-6, w));
    }

    // canBreatheInWater
    public boolean method_6094() { return false; }

    // tickInVoid
    protected void method_5825() { method_5643(class_1282.field_5849, 4.0f); }

    // updateTrackedPositionAndAngles: a living client copy moves there during its next ticks
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) {
        field_6224 = x;
        field_6245 = y;
        field_6263 = z;
        field_6284 = yaw;
        field_6221 = pitch;
        field_6210 = interpolationSteps;
    }

    // tickMovement: the AI on the server (a client copy takes a step toward where it was told it is), a jump when asked, then travel and pushing
    public void method_6007() {
        if (field_6228 > 0) field_6228--;
        if (field_6210 > 0) {
            double x = method_23317() + (field_6224 - method_23317()) / field_6210;
            double y = method_23318() + (field_6245 - method_23318()) / field_6210;
            double z = method_23321() + (field_6263 - method_23321()) / field_6210;
            method_36456(method_36454() + class_3532.method_15393((float) field_6284 - method_36454()) / field_6210);
            method_36457(method_36455() + (float) (field_6221 - method_36455()) / field_6210);
            field_6210--;
            method_5814(x, y, z);
        }
        class_243 v = method_18798();
        method_18800(Math.abs(v.field_1352) < 0.003 ? 0.0 : v.field_1352, Math.abs(v.field_1351) < 0.003 ? 0.0 : v.field_1351, Math.abs(v.field_1350) < 0.003 ? 0.0 : v.field_1350);
        if (method_29504()) {
            field_6282 = false;
            field_6212 = 0.0f;
            field_6250 = 0.0f;
        } else if (method_6034()) {
            method_6023();
        }
        // The game, jumping in water or lava, swims upward instead; this stub only jumps from the
        // ground.
        if (field_6282 && method_24828() && field_6228 == 0) {
            method_6043();
            field_6228 = 10;
        } else if (!field_6282) {
            field_6228 = 0;
        }
        field_6212 *= 0.98f;
        field_6250 *= 0.98f;
        if (method_6034()) method_6091(new class_243(field_6212, field_6227, field_6250));
        method_6070();
    }

    // canMoveVoluntarily: movement is worked out on the server; the client copy is fed it
    protected boolean method_6034() { return !field_6002.field_9236; }

    // tickNewAi
    protected void method_6023() { }

    // travel: walking input turned by yaw, gravity unless none, drag in the air and on the ground
    public void method_6091(class_243 movementInput) {
        // The game takes slipperiness from the block underfoot (ice 0.98); this stub always uses
        // 0.6.
        float slipperiness = 0.6f;
        float drag = method_24828() ? slipperiness * 0.91f : 0.91f;
        float speed = method_24828() ? method_6029() * (0.21600002f / (slipperiness * slipperiness * slipperiness)) : 0.02f;
        updateVelocity(speed, movementInput);
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        double y = v.field_1351;
        if ((field_5976 || field_6282) && method_6101()) {
            y = 0.2;
            field_6017 = 0.0f;
        }
        if (!method_5740()) y -= 0.08;
        method_18800(v.field_1352 * drag, y * 0.98, v.field_1350 * drag);
    }

    private void updateVelocity(float speed, class_243 input) {
        double len = input.method_1027();
        if (len < 1.0E-7) return;
        class_243 m = (len > 1.0 ? input.method_1029() : input).method_1021(speed);
        float sin = (float) Math.sin(method_36454() * 0.017453292f), cos = (float) Math.cos(method_36454() * 0.017453292f);
        method_18799(method_18798().method_1031(m.field_1352 * cos - m.field_1350 * sin, m.field_1351, m.field_1350 * cos + m.field_1352 * sin));
    }

    // isClimbing
    public boolean method_6101() { return false; }

    // getMovementSpeed
    public float method_6029() { return movementSpeed; }
    // setMovementSpeed
    public void method_6125(float movementSpeed) { this.movementSpeed = movementSpeed; }
    // setJumping
    public void method_6100(boolean jumping) { field_6282 = jumping; }

    // jump
    public void method_6043() {
        class_243 v = method_18798();
        // The game adds Jump Boost, the sprint leap and the block's jump factor to this; this stub
        // always uses 0.42.
        method_18800(v.field_1352, 0.42, v.field_1350);
        field_6037 = true;
    }

    // tickCramming: pushes and is pushed by the pushable entities it touches; more than 23 of them hurt it
    protected void method_6070() {
        if (field_6002.field_9236) return;
        List<class_1297> touching = field_6002.method_8333(this, method_5829(), e -> e.method_5810() && !e.method_7325());
        // The game reads this limit from the maxEntityCramming game rule (24 by default, 0 for
        // none); this stub fixes 24.
        if (touching.size() > 23 && field_5974.method_43048(4) == 0) {
            long riding = touching.stream().filter(e -> !e.method_5765()).count();
            if (riding > 23) method_5643(class_1282.field_5844, 6.0f);
        }
        for (class_1297 e : touching) method_6087(e);
    }

    // pushAway
    protected void method_6087(class_1297 entity) { entity.method_5697(this); }

    public boolean method_5810() { return method_5805() && !method_7325() && !method_6101(); }

    // the body turns toward the walking direction (or stays), and never further than 50 degrees from the yaw
    private void turnBody() {
        double dx = method_23317() - field_6014, dz = method_23321() - field_5969;
        float rotation = field_6283;
        if (dx * dx + dz * dz > 0.0025000002) {
            float walking = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0f;
            float off = Math.abs(class_3532.method_15393(method_36454()) - walking);
            rotation = 95.0f < off && off < 265.0f ? walking - 180.0f : walking;
        }
        if (field_6252) rotation = method_36454();
        method_6031(rotation, 0.0f);
    }

    // turnHead
    protected float method_6031(float bodyRotation, float headRotation) {
        field_6283 += class_3532.method_15393(bodyRotation - field_6283) * 0.3f;
        float off = class_3532.method_15393(method_36454() - field_6283);
        if (Math.abs(off) > 50.0f) field_6283 += off - Math.signum(off) * 50.0f;
        return headRotation;
    }

    // getHeadYaw
    public float method_5791() { return field_6241; }
    // setHeadYaw
    public void method_5847(float headYaw) { field_6241 = headYaw; }
    // getBodyYaw
    public float method_43078() { return field_6283; }
    // setBodyYaw
    public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }

    // ---- damage and death ----

    // damage: refused when invulnerable, on the client, when dead, or within the hurt cooldown unless stronger
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike the game, a raised shield never blocks here, fire resistance never spares fire
        // damage, and no totem of undying saves from death.
        if (method_5679(source) || field_6002.field_9236 || method_29504()) return false;
        field_6278 = 0;
        boolean fresh;
        if (timeUntilRegen > 10) {
            if (amount <= field_6253) return false;
            method_6074(source, amount - field_6253);
            field_6253 = amount;
            fresh = false;
        } else {
            field_6253 = amount;
            timeUntilRegen = 20;
            method_6074(source, amount);
            field_6235 = 10;
            fresh = true;
        }
        class_1297 attacker = source.method_5529();
        if (attacker instanceof class_1309 living) method_6015(living);
        if (fresh && attacker != null) {
            double dx = attacker.method_23317() - method_23317(), dz = attacker.method_23321() - method_23321();
            method_6005(0.4, dx, dz);
        }
        if (method_29504()) {
            method_5783(method_6002(), method_6107(), method_6017());
            method_6078(source);
        } else if (fresh) {
            method_6013(source);
        }
        return true;
    }

    // applyDamage
    protected void method_6074(class_1282 source, float amount) {
        if (method_5679(source)) return;
        // The game first lowers the amount by armour, Resistance and protection enchantments and
        // uses up absorption; this stub takes it straight from health.
        method_6033(method_6032() - amount);
        GameLog.event(String.format(Locale.ROOT, "damage %s %.1f from %s (health %.1f)", logName(), amount, source.field_5841, method_6032()));
        if (amount != 0.0f) method_32875(class_5712.field_28736, source.method_5529());
    }

    // takeKnockback: pushed away from (x, z), less by knockback resistance
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - attributeOr(class_5134.field_23718, 0.0);
        if (strength <= 0.0 || x * x + z * z < 1.0E-5) return;
        field_6037 = true;
        class_243 v = method_18798();
        class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2.0 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351, v.field_1350 / 2.0 - push.field_1350);
    }

    private double attributeOr(class_1320 attribute, double fallback) {
        class_1324 instance = attributes.get(attribute);
        return instance == null ? fallback : instance.method_6194();
    }

    // onDeath: the killer is told, drops fall, the body lies down and is removed 20 ticks later
    public void method_6078(class_1282 source) {
        if (method_31481() || field_6272) return;
        field_6272 = true;
        class_1297 attacker = source.method_5529();
        if (!field_6002.field_9236) {
            if (attacker != null) attacker.method_5874((class_3218) field_6002, this);
            method_16080(source);
            method_32876(class_5712.field_37676);
        }
        method_18380(class_4050.field_18082);
    }

    // drop: what the entity carries falls out
    protected void method_16080(class_1282 source) {
        // The game rolls the loot table and drops experience, and a plain living entity drops no
        // equipment; this stub drops every equipped stack.
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            if (!stack.method_7960()) {
                method_5699(stack, 0.0f);
                method_5673(slot, class_1799.field_8037);
            }
        }
    }

    // updatePostDeath
    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !field_6002.field_9236 && !method_31481()) method_5650(class_1297.class_5529.field_26998);
    }

    public void method_5768() { method_5643(class_1282.field_5849, Float.MAX_VALUE); }

    // handleFallDamage: three blocks are free, every further block costs one health
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        super.method_5747(fallDistance, damageMultiplier, damageSource);
        // In the game each level of Jump Boost frees one more block; this stub ignores the effect.
        int damage = method_23329(fallDistance, damageMultiplier);
        if (damage <= 0) return false;
        method_23328();
        method_5643(damageSource, damage);
        return true;
    }

    // computeFallDamage
    protected int method_23329(float fallDistance, float damageMultiplier) { return (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier); }

    // playBlockFallSound
    protected void method_23328() {
        class_2680 state = field_6002.method_8320(new class_2338(method_23317(), method_23318() - 0.2, method_23321()));
        if (!state.method_26215()) {
            class_2498 group = state.method_26231();
            method_5783(group.method_10593(), group.method_10597() * 0.5f, group.method_10599() * 0.75f);
        }
    }

    // getHurtSound: none unless a kind has one
    protected class_3414 method_6011(class_1282 source) { return null; }
    // getDeathSound
    protected class_3414 method_6002() { return null; }
    // playHurtSound
    protected void method_6013(class_1282 source) { method_5783(method_6011(source), method_6107(), method_6017()); }
    // getSoundVolume
    protected float method_6107() { return 1.0f; }
    // getSoundPitch
    public float method_6017() {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2f + (method_6109() ? 1.5f : 1.0f);
    }

    // setAttacker
    public void method_6015(class_1309 attacker) {
        field_6274 = attacker;
        field_6230 = field_6012;
    }
    // getAttacker
    public class_1309 method_6065() { return field_6274; }
    // getLastAttackedTime
    public int method_6117() { return field_6230; }
    // tryAttack: a plain living entity does not attack
    public boolean method_6121(class_1297 target) { return false; }

    // canTarget
    public boolean method_18395(class_1309 target) {
        if (target instanceof class_1657 && field_6002.method_8407() == class_1267.field_5801) return false;
        return target.method_33190();
    }
    // canTakeDamage
    public boolean method_33190() { return true; }
    // isPartOfGame
    public boolean method_36608() { return !method_7325() && method_5805(); }

    // canSee: nothing solid between the eyes, within 128 blocks
    public boolean method_6057(class_1297 entity) {
        if (entity.field_6002 != field_6002) return false;
        class_243 from = method_33571(), to = entity.method_33571();
        if (to.method_1022(from) > 128.0) return false;
        return field_6002.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    // ---- status effects ----

    // tickStatusEffects: each effect ticks; on the server one that ran out is removed
    protected void method_6050() {
        for (class_1291 type : new ArrayList<>(activeStatusEffects.keySet())) {
            class_1293 effect = activeStatusEffects.get(type);
            if (effect == null) continue;
            if (!effect.method_5585(this, () -> { }) && !field_6002.field_9236 && activeStatusEffects.get(type) == effect) {
                activeStatusEffects.remove(type);
                method_6129(effect);
            }
        }
        method_5648(method_6059(class_1294.field_5905));
    }

    // addStatusEffect
    public boolean method_6092(class_1293 effect) {
        // The game first asks canHaveStatusEffect, so undead refuse Regeneration and Poison; this
        // stub takes any effect.
        class_1293 old = activeStatusEffects.get(effect.method_5579());
        if (old == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            method_6020(effect, null);
            return true;
        }
        return old.method_5590(effect);
    }

    // removeStatusEffect
    public boolean method_6016(class_1291 type) {
        class_1293 effect = activeStatusEffects.remove(type);
        if (effect == null) return false;
        method_6129(effect);
        return true;
    }

    // hasStatusEffect
    public boolean method_6059(class_1291 type) { return activeStatusEffects.containsKey(type); }
    // getStatusEffects
    public Collection<class_1293> method_6026() { return activeStatusEffects.values(); }

    // onStatusEffectApplied
    protected void method_6020(class_1293 effect, class_1297 source) {
        // The game applies the effect's attribute modifiers here, so Speed raises movement speed;
        // this stub only logs.
        if (!field_6002.field_9236) GameLog.event("effect+ " + effect.method_5579() + " on " + logName());
    }

    // onStatusEffectRemoved
    protected void method_6129(class_1293 effect) {
        if (!field_6002.field_9236) GameLog.event("effect- " + effect.method_5579() + " on " + logName());
    }

    // ---- equipment and hands ----

    // getEquippedStack
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    // equipStack
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    // getMainHandStack
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    // getOffHandStack
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    // getStackInHand
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    // setStackInHand
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    // getArrowType: none unless the entity shoots
    public class_1799 method_18808(class_1799 stack) { return class_1799.field_8037; }

    // swingHand
    public void method_6104(class_1268 hand) {
        // The game derives this 3 and the swing's 6 ticks from getHandSwingDuration, which Haste
        // shortens and Mining Fatigue lengthens.
        if (!field_6252 || field_6279 >= 3 || field_6279 < 0) {
            field_6279 = -1;
            field_6252 = true;
            field_6266 = hand;
        }
    }

    // tickHandSwing: a swing lasts six ticks
    protected void method_6119() {
        if (field_6252 && ++field_6279 >= 6) {
            field_6279 = 0;
            field_6252 = false;
        }
    }

    // setCurrentHand: starts using what is held in the hand
    public void method_6019(class_1268 hand) {
        byte flags = (byte) (1 | (hand == class_1268.field_5810 ? 2 : 0));
        field_6011.method_12778(LIVING_FLAGS, flags);
        itemUseTicks = 0;
    }
    // clearActiveItem
    public void method_6021() { field_6011.method_12778(LIVING_FLAGS, (byte) 0); }
    // isUsingItem
    public boolean method_6115() { return (field_6011.method_12789(LIVING_FLAGS) & 1) != 0; }
    // getActiveHand
    public class_1268 method_6058() { return (field_6011.method_12789(LIVING_FLAGS) & 2) != 0 ? class_1268.field_5810 : class_1268.field_5808; }
    // isBlocking: a used item (in this stand-in only ever a raised shield) blocks after 5 ticks
    public boolean method_6039() { return method_6115() && itemUseTicks >= 5; }

    // ---- NBT ----

    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", method_6032());
        nbt.method_10569("HurtTime", field_6235);
        nbt.method_10569("DeathTime", field_6213);
        int i = 0;
        // The game stores effects in an ActiveEffects list; these numbered keys are this stub's
        // own.
        for (class_1293 effect : activeStatusEffects.values()) nbt.method_10566("Effect" + i++, effect.method_5582(new class_2487()));
        nbt.method_10569("EffectCount", i);
    }

    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        field_6235 = nbt.method_10550("HurtTime");
        field_6213 = nbt.method_10550("DeathTime");
        for (int i = 0; i < nbt.method_10550("EffectCount"); i++) {
            class_1293 effect = class_1293.method_5583(nbt.method_10562("Effect" + i));
            if (effect != null) activeStatusEffects.put(effect.method_5579(), effect);
        }
    }
}
