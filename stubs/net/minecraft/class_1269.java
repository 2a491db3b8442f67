// Stand-in for the game's ActionResult (Yarn: net.minecraft.util.ActionResult); members this mod uses.
package net.minecraft;

public enum class_1269 {
    // SUCCESS, CONSUME, PASS, FAIL
    field_5812, field_21466, field_5811, field_5814;

    // isAccepted
    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    // success: SUCCESS on the client, CONSUME on the server
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
