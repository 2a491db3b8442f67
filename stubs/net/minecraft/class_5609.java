// Stand-in for the game's ModelData (Yarn: net.minecraft.client.model.ModelData); members this mod uses.
package net.minecraft;

import java.util.List;

public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.field_27701);

    // getRoot
    public class_5610 method_32111() { return root; }
}
