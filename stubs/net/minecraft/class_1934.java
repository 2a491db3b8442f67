// Stand-in for the game's GameMode (Yarn: net.minecraft.world.GameMode): survival, creative, adventure, spectator.
package net.minecraft;

public enum class_1934 {
    // SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
    field_9215, field_9220, field_9216, field_9219;

    // setAbilities: creative and spectator players are invulnerable and may fly; spectators always fly
    public void method_8382(class_1656 abilities) {
        boolean creative = this == field_9220, spectator = this == field_9219;
        // World-editing permission is left as it is here; the game turns it off in adventure and
        // spectator.
        abilities.field_7478 = creative || spectator;
        abilities.field_7480 = creative || spectator;
        abilities.field_7477 = creative;
        if (spectator) abilities.field_7479 = true;
        else if (!creative) abilities.field_7479 = false;
    }
}
