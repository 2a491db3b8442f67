// Stand-in for the game's SoundEvents (Yarn: net.minecraft.sound.SoundEvents); members this mod uses.
package net.minecraft;

public class class_3417 {
    // entity.skeleton.shoot
    public static final class_3414 field_14633 = register("entity.skeleton.shoot");
    // block.wood.break
    public static final class_3414 field_14675 = register("block.wood.break");
    // entity.skeleton.converted_to_stray
    public static final class_3414 field_14686 = register("entity.skeleton.converted_to_stray");
    // entity.enderman.stare
    public static final class_3414 field_14696 = register("entity.enderman.stare");
    // entity.enderman.scream
    public static final class_3414 field_14713 = register("entity.enderman.scream");
    // entity.skeleton.death
    public static final class_3414 field_14771 = register("entity.skeleton.death");
    // entity.enderman.ambient
    public static final class_3414 field_14797 = register("entity.enderman.ambient");
    // entity.skeleton.hurt
    public static final class_3414 field_14805 = register("entity.skeleton.hurt");
    // entity.snowball.throw
    public static final class_3414 field_14873 = register("entity.snowball.throw");
    // entity.zombie.infect
    public static final class_3414 field_14905 = register("entity.zombie.infect");
    // entity.skeleton.ambient
    public static final class_3414 field_15041 = register("entity.skeleton.ambient");
    // item.shield.block
    public static final class_3414 field_15150 = register("item.shield.block");
    // block.piston.extend
    public static final class_3414 field_15231 = register("block.piston.extend");
    // block.honey_block.slide
    public static final class_3414 field_21070 = register("block.honey_block.slide");
    // block.honey_block.place
    public static final class_3414 field_21074 = register("block.honey_block.place");
    // block.sculk_sensor.clicking
    public static final class_3414 field_28081 = register("block.sculk_sensor.clicking");
    // block.sculk_sensor.clicking_stop
    public static final class_3414 field_28082 = register("block.sculk_sensor.clicking_stop");
    // block.sculk_sensor.place
    public static final class_3414 field_28083 = register("block.sculk_sensor.place");
    // block.deepslate.break
    public static final class_3414 field_28565 = register("block.deepslate.break");
    // block.sculk.break
    public static final class_3414 field_37359 = register("block.sculk.break");
    // block.sculk.charge
    public static final class_3414 field_37364 = register("block.sculk.charge");
    // entity.warden.death
    public static final class_3414 field_38060 = register("entity.warden.death");
    // entity.warden.heartbeat
    public static final class_3414 field_38068 = register("entity.warden.heartbeat");
    // entity.warden.tendril_clicks
    public static final class_3414 field_38078 = register("entity.warden.tendril_clicks");
    // entity.generic.explode
    public static final class_3414 field_15152 = register("entity.generic.explode");

    private static class_3414 register(String id) {
        // The event carries only its id; the game's SoundEvent.of also gives it a variable hearing
        // range of 16 blocks that grows with volume.
        return class_2378.method_10226(class_7923.field_41172, id, class_3414.method_47908(new class_2960(id)));
    }
}
