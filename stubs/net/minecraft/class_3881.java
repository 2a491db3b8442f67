// Stand-in for the game's ModelWithArms (Yarn: net.minecraft.client.render.entity.model.ModelWithArms); members this mod uses.
package net.minecraft;

public interface class_3881 {
}
