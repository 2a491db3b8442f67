/*
 * Runs one body segment of a worm. Each update it follows the linked SculkWormEntity: the segment
 * is removed when the worm is removed and killed when the worm dies. It also damps falling, climbs
 * ledges, digs in tunnel mode, spawns particles and plays a short side-to-side roll after sculk
 * activates. Values the client reads are kept in tracked data written on the server: segment
 * number, skin, brightness, roll trigger, tunnel mode, sculk flag and worm link. The roll angles
 * and the tunnel counter are plain per-side fields. Damage and healing are passed on to the worm,
 * and many inherited hooks return fixed values or do nothing.
 */
package net.melnorel.worm.body;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1569;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2369;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2443;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3614;
import net.minecraft.class_7260;
import net.melnorel.SculkWorm;
import net.melnorel.help.Utils;
import net.melnorel.worm.SculkWormEntity;
import net.melnorel.worm.sculk.ISculkSensor;

public class SculkWormSegmentEntity extends class_1314 implements ISculkSensor, class_1569 {
  private int tunnelTransitionTicks = 0;
  public boolean exitTunnelWhenPossible = false;
  private float bodyRoll = 0;
  private float prevBodyRoll = 0;
  private boolean rollBack = false;
  private int rolls = 0;
  /**
   * Set from outside; while null the HAS_WORM flag is cleared on the server, which removes the
   * segment on both sides once it is older than 3 ticks.
   */
  public SculkWormEntity worm = null;
  public boolean playHitSound = false;
  public boolean bodyDamage = false;
  /**
   * Tracked values shared with the client; their defaults are set in method_5693 below.
   */
  public static final class_2940<Integer> SKIN_TYPE = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13327);
  public static final class_2940<Integer> SEGMENT_NUM = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13327);
  public static final class_2940<Float> SCULK_BRIGHTNESS = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13320);
  public static final class_2940<Boolean> START_ROLL = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13323);
  public static final class_2940<Boolean> TUNNEL_MODE = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13323);
  public static final class_2940<Boolean> SCULK_ACTIVE = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13323);
  public static final class_2940<Boolean> HAS_WORM = class_2945.method_12791(SculkWormSegmentEntity.class, class_2943.field_13323);

  public SculkWormSegmentEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
    super(entityType, world);
    this.field_6194 = 2;
  }

  protected void method_5693() {
    super.method_5693();
    this.field_6011.method_12784(SEGMENT_NUM, 0);
    this.field_6011.method_12784(SKIN_TYPE, 0);
    this.field_6011.method_12784(SCULK_BRIGHTNESS, 0F);
    this.field_6011.method_12784(START_ROLL, false);
    this.field_6011.method_12784(TUNNEL_MODE, false);
    this.field_6011.method_12784(SCULK_ACTIVE, false);
    this.field_6011.method_12784(HAS_WORM, false);
  }


  public void method_5773() {
    super.method_5773();
    this.prevBodyRoll = this.bodyRoll;
    if (!field_6002.field_9236) {
      if (worm != null) {
        if (!this.method_5841().method_12789(HAS_WORM)) {
          this.method_5841().method_12778(HAS_WORM, true);
        }
        // A removed worm takes the segment with it, using the worm's own removal reason.
        if (worm.method_31481()) {
          this.method_31745(worm.method_35049());
        }
        if (!this.method_29504() && worm.method_29504()) {
          this.method_5768();
        }
      } else {
        if (this.method_5841().method_12789(HAS_WORM)) {
          this.method_5841().method_12778(HAS_WORM, false);
        }
      }
    }
    // Runs on both sides, and the age check means a new segment is not discarded before its
    // HAS_WORM flag can be set.
    if (this.field_6012 > 3 && !this.method_5841().method_12789(HAS_WORM)) {
      this.method_31745(class_1297.class_5529.field_26999);
    }
    this.handleParticles();
    if (!this.getTunnelMode()) {
      // Divides vertical speed by 1.5 every update, e.g. -0.6 becomes -0.4.
      Utils.setVelocityY(this, this.method_18798().field_1351 / 1.5D);
      boolean fallingFar = true;
      // Checks the block at the segment's position and the three below it (i = 0..3); fallingFar
      // stays true only if all four are passable.
      for (int i = 0; i < 4; i++) {
        class_2248 block = field_6002.method_8320(this.method_24515().method_10087(i)).method_26204();
        if (!Utils.canPassThrough(block)) {
          fallingFar = false;
          break;
        }
      }
      // method_5875 gets false once anything solid is within those four blocks and true when all
      // four are passable; it is only called when the value has to change.
      if (this.method_5740() && !fallingFar) {
        this.method_5875(false);
      } else if (!this.method_5740() && fallingFar) {
        this.method_5875(true);
      }
    } else {
      if (!field_6002.field_9236) {
        this.breakBlocks();
      }
      // Counts up to 20 while tunnelling and is reset to 0 on leaving; getTunnelTransitionTime
      // exposes it.
      if (tunnelTransitionTicks < 20) {
        tunnelTransitionTicks++;
      }
      if (!this.method_5740()) {
        this.method_5875(true);
      }
      class_2248 inside = method_36601().method_26204();
      // Tunnel mode ends as soon as the segment's own block is passable; setTunnelMode does
      // nothing on the client, so there only the counter and exit flag reset until the synced mode
      // arrives.
      if (Utils.canPassThrough(inside)) {
        setTunnelMode(false);
        tunnelTransitionTicks = 0;
        exitTunnelWhenPossible = false;
      }
    }

    // Outside tunnel mode, a segment inside a solid block or with field_5976 set is lifted at 0.14
    // per update if the block above is passable, unless it stands in one of the three listed block
    // classes.
    if (!this.getTunnelMode() && (!Utils.canPassThrough(this.method_36601().method_26204()) || this.field_5976)) {
      if (this.notTooSteepToClimb()) {
        boolean move = true;
        if (this.method_36601().method_26204() instanceof class_2482 || this.method_36601().method_26204() instanceof class_2533 || this.method_36601().method_26204() instanceof class_2369) {
          move = false;
        }
        if (move) {
          Utils.setVelocityY(this, 0.14D);
        }
      }
    }

    float brightness = this.sculkActive() ? 1.0F : 0.0F;
    if (!this.field_6002.field_9236) {
      this.setSculkBrightness(brightness);
      // Refills the segment's health while its worm is alive and present, so its own damage only
      // lasts when there is no such worm.
      if (this.method_6032() < this.method_6063() && this.worm != null && !this.worm.method_29504() && !this.worm.method_31481()) {
        this.method_6033(this.method_6063());
      }
    }

    // Each swing moves by 15-3n per update toward a limit of 10-2n, where n counts finished
    // swings. Starting at 0 going forward, the angle runs 15, 3, -9, 0, 9, 3, -3, -9, -6, -3, 0,
    // 3, then resets to 0 after the fifth swing with a random first direction.
    if (shouldStartRoll()) {
      int goal = 10;
      int inc = 15;
      for (int i = 0; i < rolls; i++) {
        inc -= 3;
        goal -= 2;
      }
      bodyRoll += (rollBack ? -inc : inc);
      if (rollBack && bodyRoll < -goal || !rollBack && bodyRoll > goal) {
        rolls++;
        rollBack = !rollBack;
        if (rolls == 5) {
          rolls = 0;
          rollBack = this.field_5974.method_43056();
          bodyRoll = 0;
          this.setStartRoll(false);
        }
      }
    }
  }

  private void breakBlocks() {
    // On the server, breaks the block at the segment's position, passing true to method_22352,
    // when its material is one of the four listed and it is not a class_2443.
    if (!field_6002.field_9236 && (this.method_36601().method_26207() == class_3614.field_15935 || this.method_36601().method_26207() == class_3614.field_15946 || this.method_36601().method_26207() == class_3614.field_15924 || this.method_36601().method_26207() == class_3614.field_15913) && !(this.method_36601().method_26204() instanceof class_2443)) {
      this.field_6002.method_22352(this.method_24515(), true);
    }
  }

  private void handleParticles() {
    // Dust only shows in tunnel mode while the block at eye height is solid and at least one of
    // the six neighbours of the feet block is passable.
    if (this.getTunnelMode() && !Utils.canPassThrough(field_6002.method_8320(new class_2338(this.method_23317(), this.method_23320(), this.method_23321())).method_26204())) {
      boolean exposed = false;
      for (class_2350 dir : class_2350.values()) {
        if (Utils.canPassThrough(field_6002.method_8320(this.method_24515().method_10093(dir)).method_26204())) {
          exposed = true;
        }
      }
      if (exposed) {
        int particleSpeed = 12;
        for (int i = 0; i < 10; i++) {
          if (field_6002.field_9236) {
            // Ten particles of the segment's current block, offset by up to 1.5 per axis with
            // random sign and speed up to 1/12 per axis; spawned on the client only.
            class_243 vec = this.method_33571().method_1031(field_5974.method_43057() * 1.5D * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() * 1.5D * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() * 1.5D * (field_5974.method_43056() ? -1 : 1));
            field_6002.method_8406(new class_2388(class_2398.field_11217, method_36601()), vec.field_1352, vec.field_1351, vec.field_1350, field_5974.method_43057() / particleSpeed * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() / particleSpeed * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() / particleSpeed * (field_5974.method_43056() ? -1 : 1));
          }
        }
      }
    }
    // When the segment's block and the block above are both class_2246.field_10382, there is a 1
    // in 4 chance per update of one particle within 0.5 per axis.
    if (method_36601().method_26204() == class_2246.field_10382 && field_6002.method_8320(method_24515().method_10084()).method_26204() == class_2246.field_10382 && field_6002.field_9236 && field_5974.method_43048(4) == 0) {
      class_243 vec = this.method_33571().method_1031(field_5974.method_43057() / 2 * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() / 2 * (field_5974.method_43056() ? -1 : 1), field_5974.method_43057() / 2 * (field_5974.method_43056() ? -1 : 1));
      field_6002.method_8406(class_2398.field_11247, vec.field_1352, vec.field_1351, vec.field_1350, 0.0D, 0.0D, 0.0D);
    }
  }

  private boolean notTooSteepToClimb() {
    // Climbing is allowed only if the block one above the segment's position is passable.
    return Utils.canPassThrough(field_6002.method_8320(this.method_24515().method_10086(1)).method_26204());
  }

  public void activateSculk() {
    // Only the inactive-to-active change starts a roll, so repeated calls while active do not
    // restart it.
    if (!this.sculkActive()) {
      this.setStartRoll(true);
      this.setSculkActive(true);
    }
  }

  public void deactivateSculk() {
    if (this.sculkActive()) {
      this.setSculkActive(false);
    }
  }

  public class_2338 blockPosReference() {
    return this.method_24515();
  }

  public float getBodyRoll() {
    return this.bodyRoll;
  }

  public float getPrevBodyRoll() {
    return this.prevBodyRoll;
  }

  protected class_3414 method_6011(class_1282 source) {
    return null;
  }

  protected void method_5712(class_2338 pos, class_2680 state) {
    // Plays WORM_STEP with a 1 in 10 chance, pitch between 0.4 and 0.6, unless the block's
    // material returns true from method_15797.
    if (!state.method_26207().method_15797()) {
      if (field_5974.method_43048(10) == 0) {
        this.method_5783(SculkWorm.WORM_STEP, 0.5F, 0.4F + this.field_5974.method_43057() / 5.0F);
      }
    }
  }

  public boolean method_5643(class_1282 src, float amount) {
    // These three sources are ignored entirely.
    if (src == class_1282.field_5855 || src == class_1282.field_5844 || src == class_1282.field_5868) {
      return false;
    }
    // Passes damage to the worm unless bodyDamage is set; without a source entity it is cut to a
    // fifth, e.g. 10 becomes 2, and the segment then takes the full amount itself.
    if (worm != null && !bodyDamage) {
      worm.method_5643(src, amount / (src.method_5529() != null ? 1 : 5));
    }
    return super.method_5643(src, amount);
  }

  public void method_6025(float amount) {
    if (worm == null) {
      return;
    }
    // Adds the amount to the worm's health only while that health is above zero; the segment's own
    // health is left alone.
    float health = worm.method_6032();
    if (health > 0.0F) {
      worm.method_6033(health + amount);
    }
  }

  protected boolean method_5860(class_1297 entity) {
    return false;
  }

  public boolean method_5873(class_1297 entity, boolean force) {
    return false;
  }

  public void method_5842() {
  }

  protected void method_5746() {
  }

  public void method_5790() {
  }

  protected boolean method_5876() {
    return false;
  }

  public boolean method_5799() {
    return false;
  }

  public boolean method_6094() {
    return true;
  }

  public void method_6043() {
  }

  public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
    return false;
  }

  protected void method_23328() {
  }

  public void method_5697(class_1297 entity) {
    method_6087(entity);
    // A segment touching a lower-numbered one more than 2 places ahead (3 beyond segment 7) gets
    // lifted at 0.1. For example, segment 9 lifts over segment 5 (5 < 6) but not over segment 6.
    int layerDistance = (this.getSegmentNum() > 7 ? 3 : 2);
    if (entity instanceof SculkWormSegmentEntity && !this.getTunnelMode() && ((SculkWormSegmentEntity)entity).getSegmentNum() < this.getSegmentNum() - layerDistance && Utils.canPassThrough(field_6002.method_8320(this.method_24515().method_10084()).method_26204())) {
      Utils.setVelocityY(this, 0.1D);
    }

    // Non-sensor living entities have a 1 in 10 chance per contact to join the worm's target list,
    // if they are not already in it, are valid, and are neither removed nor dead.
    if (entity instanceof class_1309 && !(entity instanceof ISculkSensor) && !(entity instanceof class_7260) && this.worm != null && this.field_5974.method_43048(10) == 0 && !this.worm.targetedEntities.contains(entity) && !this.worm.invalidTargetStatus((class_1309)entity) && !entity.method_31481() && !((class_1309)entity).method_29504()) {
      this.worm.targetedEntities.add((class_1309)entity);
    }

  }

  protected void method_6087(class_1297 entity) {
    // Entities that implement ISculkSensor, including other segments, are skipped; any other
    // entity gets the call with this segment as argument.
    if (!(entity instanceof ISculkSensor)) {
      entity.method_5697(this);
    }
  }


  public boolean method_5947() {
    return this.method_17326();
  }

  public boolean method_31747() {
    return this.method_17326();
  }

  public boolean method_17326() {
    return true;
  }

  public boolean method_5974(double distanceSquared) {
    return false;
  }

  public boolean method_33189() {
    return true;
  }

  public int getTunnelTransitionTime() {
    return tunnelTransitionTicks;
  }

  public void setTunnelMode(boolean tunnelMode) {
    // Writes only on the server; client-side calls are ignored.
    if (!field_6002.field_9236) {
      this.method_5841().method_12778(TUNNEL_MODE, tunnelMode);
    }
  }

  public boolean getTunnelMode() {
    return this.method_5841().method_12789(TUNNEL_MODE);
  }

  public void setSkinType(int skinType) {
    this.method_5841().method_12778(SKIN_TYPE, skinType);
  }

  public int getSkinType() {
    return this.method_5841().method_12789(SKIN_TYPE);
  }

  public void setSculkBrightness(float brightness) {
    this.method_5841().method_12778(SCULK_BRIGHTNESS, brightness);
  }

  public float getSculkBrightness() {
    return this.method_5841().method_12789(SCULK_BRIGHTNESS);
  }

  public void setSegmentNum(int segmentNum) {
    this.method_5841().method_12778(SEGMENT_NUM, segmentNum);
  }

  public int getSegmentNum() {
    return this.method_5841().method_12789(SEGMENT_NUM);
  }

  public void setStartRoll(boolean start) {
    this.method_5841().method_12778(START_ROLL, start);
  }

  private boolean shouldStartRoll() {
    return this.method_5841().method_12789(START_ROLL);
  }

  public void setSculkActive(boolean active) {
    this.method_5841().method_12778(SCULK_ACTIVE, active);
  }

  public boolean sculkActive() {
    return this.method_5841().method_12789(SCULK_ACTIVE);
  }

  /**
   * Writes nothing and reads nothing, so none of the segment's own fields are stored.
   */
  public class_2487 method_5647(class_2487 nbt) {
    return nbt;
  }

  public void method_5651(class_2487 nbt) {
  }

  public boolean removalReference() {
    return this.method_31481();
  }

  public boolean method_5640(double distance) {
    double range = 1.2D;
    if (Double.isNaN(range)) {
      range = 1.0D;
    }
    // The compound assignment runs first, so both factors use 1.2 × 64 × method_5824(), e.g. 76.8²
    // = 5898.24 when that factor is 1.
    return distance < (range *= 64.0D * this.method_5824()) * range;
  }
}
