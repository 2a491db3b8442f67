/*
 * Client-side setup runs once through onInitializeClient. It sends the particle manager accessor a
 * list of texture sheets that begins with the two custom sheets defined at the bottom of this
 * class. It ties six particle types to their factory classes and seven model layers to their
 * textured model data. It attaches extra feature renderers to living-entity renderers by their
 * class, maps eleven entity types to renderer classes built by reflection, and puts SCULK_SLIME
 * into a render layer. The static particle-type and sheet fields are set when the class loads, so
 * they already exist when onInitializeClient reads them.
 */
package net.melnorel;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1007;
import net.minecraft.class_1059;
import net.minecraft.class_1060;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3886;
import net.minecraft.class_3999;
import net.minecraft.class_5601;
import net.minecraft.class_757;
import net.minecraft.class_7923;
import net.minecraft.class_879;
import net.minecraft.class_887;
import net.minecraft.class_897;
import net.minecraft.class_946;
import net.melnorel.infected.entity.creeper.InfectedCreeperEarsModel;
import net.melnorel.infected.entity.creeper.InfectedCreeperFeatureRenderer;
import net.melnorel.infected.entity.enderman.ChaoticEndermanRenderer;
import net.melnorel.infected.entity.skeleton.InfectedSkeletonCrownModel;
import net.melnorel.infected.entity.skeleton.InfectedSkeletonFeatureRenderer;
import net.melnorel.infected.entity.spider.InfectedSpiderRenderer;
import net.melnorel.item.SensorHelmentFeatureRenderer;
import net.melnorel.item.SensorHelmetEarsModel;
import net.melnorel.item.projectile.SonicGrenadeRenderer;
import net.melnorel.mixin.ParticleManagerAccessor;
import net.melnorel.particle.DripingSculkParticle;
import net.melnorel.particle.SculkAshParticle;
import net.melnorel.particle.SculkBubbleParticle;
import net.melnorel.particle.SculkExplosionParticle;
import net.melnorel.particle.SonarParticle;
import net.melnorel.particle.SonicGrenadeRisingParticle;
import net.melnorel.watcher.SculkWatcherModel;
import net.melnorel.watcher.SculkWatcherRenderer;
import net.melnorel.watcher.summon.SculkWormSummonModel;
import net.melnorel.worm.SculkWormModel;
import net.melnorel.worm.SculkWormRenderer;
import net.melnorel.worm.body.SculkWormSegmentModel;
import net.melnorel.worm.body.SculkWormSegmentRenderer;

public class SculkWormClient implements ClientModInitializer {

    /**
     * Each layer pairs a "melnorel" id with the layer name "main" through createModelLayer. The
     * same constant must be used both when registering its model data in onInitializeClient and
     * wherever that layer is baked.
     */
    public static final class_5601 MELNOREL_HEAD = createModelLayer(new class_2960("melnorel", "worm_head"));
    public static final class_5601 MELNOREL_BODY = createModelLayer(new class_2960("melnorel", "worm_body"));
    public static final class_5601 SENSOR_HELMET = createModelLayer(new class_2960("melnorel", "sensor_helmet"));
    public static final class_5601 SCULK_WATCHER = createModelLayer(new class_2960("melnorel", "watcher"));
    public static final class_5601 MELNOREL_SUMMON = createModelLayer(new class_2960("melnorel", "worm_summon"));
    public static final class_5601 INFECTED_CREEPER_EARS = createModelLayer(new class_2960("melnorel", "infected_creeper_ears"));
    public static final class_5601 INFECTED_SKELETON_CROWN = createModelLayer(new class_2960("melnorel", "infected_skeleton_crown"));

    /**
     * These static initializers add each particle type to class_7923.field_41180 under its
     * "melnorel:" id while the class loads, before onInitializeClient runs. The true argument is
     * Fabric's alwaysSpawn flag. The fields are not final, but reassigning one later would not
     * change what is in the registry.
     */
    public static class_2400 SCULK_BUBBLE = class_2378.method_10226(class_7923.field_41180, "melnorel:sculk_bubble", FabricParticleTypes.simple(true));
    public static class_2400 SCULK_EXPLOSION = class_2378.method_10226(class_7923.field_41180, "melnorel:sculk_explosion", FabricParticleTypes.simple(true));
    public static class_2400 DRIPPING_SCULK = class_2378.method_10226(class_7923.field_41180, "melnorel:dripping_sculk", FabricParticleTypes.simple(true));
    public static class_2400 SONAR = class_2378.method_10226(class_7923.field_41180, "melnorel:sonar", FabricParticleTypes.simple(true));
    public static class_2400 SONIC_GRENADE_RISING = class_2378.method_10226(class_7923.field_41180, "melnorel:sonic_grenade_rising", FabricParticleTypes.simple(true));
    public static class_2400 SCULK_ASH = class_2378.method_10226(class_7923.field_41180, "melnorel:sculk_ash", FabricParticleTypes.simple(true));

    @Override
    public void onInitializeClient() {
        // Both custom sheets are static fields declared lower in the class. Class loading
        // initializes them before this instance method can run, so their declaration order does
        // not matter here. The list is immutable, and it also carries five built-in class_3999
        // constants alongside the two custom ones.
        ParticleManagerAccessor.setParticleTextureSheets(ImmutableList.of(PARTICLE_SHEET_TRANSLUCENT_NO_CULL, PARTICLE_SHEET_NO_CULL, class_3999.field_17827,
                class_3999.field_17828, class_3999.field_17830, class_3999.field_17829, class_3999.field_17831));

        // Each factory is keyed by the particle-type object registered above. Pairing a type with
        // the wrong factory class would spawn the wrong particle without any error.
        ParticleFactoryRegistry.getInstance().register(SCULK_BUBBLE, SculkBubbleParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(SCULK_EXPLOSION, SculkExplosionParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(DRIPPING_SCULK, DripingSculkParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(SONAR, SonarParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(SONIC_GRENADE_RISING, SonicGrenadeRisingParticle.DefaultFactory::new);
        ParticleFactoryRegistry.getInstance().register(SCULK_ASH, SculkAshParticle.DefaultFactory::new);

        // Each layer gets a supplier that Fabric calls when it builds models. A renderer that
        // bakes a layer that was never registered here would have no model data for it.
        EntityModelLayerRegistry.registerModelLayer(MELNOREL_HEAD, SculkWormModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(MELNOREL_BODY, SculkWormSegmentModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(SENSOR_HELMET, SensorHelmetEarsModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(SCULK_WATCHER, SculkWatcherModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(MELNOREL_SUMMON, SculkWormSummonModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(INFECTED_CREEPER_EARS, InfectedCreeperEarsModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(INFECTED_SKELETON_CROWN, InfectedSkeletonCrownModel::getTexturedModelData);
        // The callback runs for each living-entity renderer as it is created, and the instanceof
        // checks pick which renderers get the extra features. A renderer that passed more than one
        // check would receive each matching feature.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
            if (renderer instanceof class_1007) helper.register(new SensorHelmentFeatureRenderer<>(renderer, context));
            if (renderer instanceof class_887) helper.register(new InfectedCreeperFeatureRenderer<>(renderer, context));
            if (renderer instanceof class_946) helper.register(new InfectedSkeletonFeatureRenderer<>(renderer, context));
        });


        // Vanilla renderer classes such as class_887, class_3886, class_946 and class_879 are
        // reused for the mod's entity types. INFECTOR_SPIDER and INFECTED_SPAWN share one renderer
        // class. Every class listed here needs a public constructor whose single parameter type
        // exactly matches the runtime class of the factory context, because registerRenderer looks
        // up the constructor by that class.
        registerRenderer(SculkWorm.MELNOREL, SculkWormRenderer.class);
        registerRenderer(SculkWorm.SCULK_SEGMENT, SculkWormSegmentRenderer.class);
        registerRenderer(SculkWorm.SCULK_WATCHER, SculkWatcherRenderer.class);
        registerRenderer(SculkWorm.INFECTED_CREEPER, class_887.class);
        registerRenderer(SculkWorm.INFECTED_ZOMBIE, class_3886.class);
        registerRenderer(SculkWorm.INFECTED_SKELETON, class_946.class);
        registerRenderer(SculkWorm.INFECTOR_SPIDER, InfectedSpiderRenderer.class);
        registerRenderer(SculkWorm.INFECTED_SPAWN, InfectedSpiderRenderer.class);
        registerRenderer(SculkWorm.CHAOTIC_ENDERMAN, ChaoticEndermanRenderer.class);
        registerRenderer(SculkWorm.INFECTED_BAT, class_879.class);
        registerRenderer(SculkWorm.SONIC_GRENADE_ENTITY, SonicGrenadeRenderer.class);

        // Assigns the layer returned by class_1921.method_23581 to the slime block, which is the
        // block whose model rendering this layer controls.
        BlockRenderLayerMap.INSTANCE.putBlock(SculkWorm.SCULK_SLIME, class_1921.method_23581());
    }

    // Creates the renderer reflectively through its constructor that takes the factory context
    private static void registerRenderer(class_1299<?> entityType, Class<? extends class_897<?>> renderer) {
        // The lambda runs only when Fabric builds renderers, not at registration, so a missing
        // constructor surfaces at that later point. On any exception the stack trace is printed
        // and null is returned as the renderer. Class.getConstructor matches parameter types
        // exactly, so a constructor that takes a supertype of the context class is not found.
        EntityRendererRegistry.register(entityType, context -> {
            class_897 render = null;
            try {
                render = renderer.getConstructor(context.getClass()).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return render;
        });
    }

    /**
     * Every layer made here uses the name "main", so layers differ only by their id.
     */
    public static class_5601 createModelLayer(class_2960 id) {
        return new class_5601(id, "main");
    }

    /**
     * The begin step disables depth testing and blending, enables depth writes, sets the shader
     * and binds class_1059.field_17898 to texture slot 0. It then starts the buffer with draw mode
     * field_27382 and vertex format field_1584. The end step draws the collected vertices and
     * re-enables depth testing, which keeps the disabled depth test limited to this sheet's
     * particles. The field is not final, but the list handed to the accessor already holds this
     * instance, so reassigning the field would not change that list.
     */
    public static class_3999 PARTICLE_SHEET_NO_CULL = new class_3999() {
        public void method_18130(class_287 bufferBuilder, class_1060 textureManager) {
            RenderSystem.disableDepthTest();
            RenderSystem.disableBlend();
            RenderSystem.depthMask(true);
            RenderSystem.setShader(class_757::method_34546);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
            bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1584);
        }

        // The tessellator draw must come before depth testing is re-enabled, or these particles
        // would be depth-tested after all.
        public void method_18131(class_289 tessellator) {
            tessellator.method_1350();
            RenderSystem.enableDepthTest();
        }

        public String toString() {
            return "PARTICLE_SHEET_NO_CULL";
        }
    };
    /**
     * Same begin and end steps as the sheet above, except that blending is enabled with SRC_ALPHA
     * and ONE_MINUS_SRC_ALPHA so particle alpha mixes with what is behind it. This sheet makes no
     * setShader call, so it draws with whichever shader was set last.
     */
    public static final class_3999 PARTICLE_SHEET_TRANSLUCENT_NO_CULL = new class_3999() {
        public void method_18130(class_287 builder, class_1060 textureManager) {
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(true);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
            builder.method_1328(class_293.class_5596.field_27382, class_290.field_1584);
        }

        public void method_18131(class_289 tessellator) {
            tessellator.method_1350();
            RenderSystem.enableDepthTest();
        }

        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT_NO_CULL";
        }
    };

}
