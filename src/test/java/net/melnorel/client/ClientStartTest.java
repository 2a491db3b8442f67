package net.melnorel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_702;
import net.minecraft.class_7923;
import net.melnorel.SculkWormClient;

/** The client entrypoint registers its particles, layers, renderers and render layer, and the resources hold every asset they name. */
class ClientStartTest {
    @Test
    void clientEntrypointRegistersAndResourcesAreComplete() throws Exception {
        assertNotNull(StandInGame.start().clientWorld(), "the client is up");
        assertEquals(6, ParticleFactoryRegistry.getInstance().getFactories().keySet().stream()
                .filter(t -> class_7923.field_41180.method_10221(t).method_12836().equals("melnorel")).count());
        assertEquals(7, EntityModelLayerRegistry.getProviders().size());
        assertEquals(11, EntityRendererRegistry.getFactories().size());
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(net.melnorel.SculkWorm.SCULK_SLIME));

        // The accessor replaced the particle manager's sheet list: the mod's two sheets, then the game's.
        Field sheets = class_702.class.getDeclaredField("field_17820");
        sheets.setAccessible(true);
        assertEquals(List.of(SculkWormClient.PARTICLE_SHEET_TRANSLUCENT_NO_CULL, SculkWormClient.PARTICLE_SHEET_NO_CULL, class_3999.field_17827,
                class_3999.field_17828, class_3999.field_17830, class_3999.field_17829, class_3999.field_17831), sheets.get(null));

        assertTrue(class_310.method_1551().missingAssets.isEmpty(), "missing: " + class_310.method_1551().missingAssets);
    }
}
