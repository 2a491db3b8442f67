// Stand-in for the game's EntityModelLayer (Yarn: net.minecraft.client.render.entity.model.EntityModelLayer); members this mod uses.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
    public String toString() { return id + "#" + name; }
}
