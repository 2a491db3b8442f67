// Stand-in for the game's ProjectileEntity (Yarn: net.minecraft.entity.projectile.ProjectileEntity); members this mod uses.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    // setOwner
    public void method_7432(class_1297 owner) { this.owner = owner; }

    // getOwner
    public class_1297 method_24921() { return this.owner; }

    // setVelocity: along (x, y, z) at the given speed, spread by divergence
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 dir = new class_243(x, y, z).method_1029();
        double spread = 0.0172275 * divergence;
        double vx = (dir.field_1352 + (this.field_5974.method_43058() - this.field_5974.method_43058()) * spread) * speed;
        double vy = (dir.field_1351 + (this.field_5974.method_43058() - this.field_5974.method_43058()) * spread) * speed;
        double vz = (dir.field_1350 + (this.field_5974.method_43058() - this.field_5974.method_43058()) * spread) * speed;
        this.method_18800(vx, vy, vz);
        this.method_36456((float) (Math.atan2(vx, vz) * 180.0 / Math.PI));
        this.method_36457((float) (Math.atan2(vy, Math.sqrt(vx * vx + vz * vz)) * 180.0 / Math.PI));
    }

    // setVelocity: shot the way the shooter looks
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double rp = Math.toRadians(pitch), ry = Math.toRadians(yaw);
        this.method_7485(-Math.sin(ry) * Math.cos(rp), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(ry) * Math.cos(rp), speed, divergence);
        class_243 v = shooter.method_18798();
        class_243 own = this.method_18798();
        this.method_18800(own.field_1352 + v.field_1352, own.field_1351 + (shooter.method_24828() ? 0.0 : v.field_1351), own.field_1350 + v.field_1350);
    }

    // canHit
    protected boolean method_26958(class_1297 entity) {
        // The owner can never be hit here, unlike the game, where a projectile may hit its owner
        // once it has flown clear of it.
        return entity != this.owner && entity.method_5805() && !entity.method_7325() && entity.method_5863();
    }

    // onCollision
    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) this.method_7454(entityHit);
        else if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332) this.method_24920(blockHit);
    }

    // onEntityHit
    protected void method_7454(class_3966 hit) { }

    // onBlockHit
    protected void method_24920(class_3965 hit) { }
}
