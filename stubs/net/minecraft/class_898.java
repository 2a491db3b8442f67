// Stand-in for the game's EntityRenderDispatcher (Yarn: net.minecraft.client.render.entity.EntityRenderDispatcher): builds the renderers and draws each entity through its own.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_898 {
    // camera
    public final class_4184 field_4686 = new class_4184();
    // renderers
    private final Map<class_1299<?>, class_897<?>> field_4696 = new LinkedHashMap<>();
    private class_897<?> playerRenderer;
    private final class_918 itemRenderer = new class_918();
    private final class_776 blockRenderManager = new class_776();

    /**
     * Builds every renderer, the game's own and those registered through Fabric, with one context over
     * the game's and the registered model layers; Fabric's feature callback runs as each living one is built.
     */
    public void reload() {
        Map<class_5601, class_5607> models = class_5602.vanilla();
        EntityModelLayerRegistry.getProviders().forEach((layer, provider) -> models.put(layer, provider.createModelData()));
        class_5617.class_5618 ctx = new class_5617.class_5618(this, models, itemRenderer, blockRenderManager);
        Map<class_1299<?>, class_5617<?>> factories = new LinkedHashMap<>();
        // Only these eight types get a built-in renderer here, whereas the game registers one for
        // every entity type.
        vanilla(factories, class_1299.field_6108, class_879::new);
        vanilla(factories, class_1299.field_6046, class_887::new);
        vanilla(factories, class_1299.field_6137, class_946::new);
        vanilla(factories, class_1299.field_6079, class_949::new);
        vanilla(factories, class_1299.field_38095, class_7287::new);
        vanilla(factories, class_1299.field_6051, class_3886::new);
        vanilla(factories, class_1299.field_6052, class_916::new);
        vanilla(factories, class_1299.field_6122, class_954::new);
        factories.putAll(EntityRendererRegistry.getFactories());
        field_4696.clear();
        factories.forEach((type, factory) -> field_4696.put(type, build(type, factory, ctx)));
        // One player renderer serves every player, while the game keeps separate ones for its wide
        // and slim skin models.
        playerRenderer = build(class_1299.field_6097, (class_5617<class_742>) class_1007::new, ctx);
    }

    private static <T extends class_1297> void vanilla(Map<class_1299<?>, class_5617<?>> factories, class_1299<? extends T> type, class_5617<T> factory) {
        factories.put(type, factory);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_897<?> build(class_1299<?> type, class_5617<?> factory, class_5617.class_5618 ctx) {
        class_897<?> renderer = factory.create(ctx);
        if (renderer instanceof class_922 living) {
            LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper helper = new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) { living.method_4046(feature); }
            };
            for (LivingEntityFeatureRendererRegistrationCallback callback : LivingEntityFeatureRendererRegistrationCallback.EVENT.listeners()) {
                callback.registerRenderers((class_1299<? extends class_1309>) type, living, helper, ctx);
            }
        }
        return renderer;
    }

    // getRenderer: null when nothing draws that type
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) (entity instanceof class_742 ? playerRenderer : field_4696.get(entity.method_5864()));
    }

    // render: at the entity's place relative to the camera, moved by its renderer's offset
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<? super E> renderer = method_3953(entity);
        class_243 offset = renderer.method_23169(entity, tickDelta);
        matrices.method_22903();
        matrices.method_22904(x + offset.field_1352, y + offset.field_1351, z + offset.field_1350);
        // Unlike the game's dispatcher, this draws no shadow, fire or hitbox around the renderer's
        // call.
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
