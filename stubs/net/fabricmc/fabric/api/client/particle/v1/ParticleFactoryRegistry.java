// Stand-in for Fabric API's ParticleFactoryRegistry: keeps the factory of each particle type, made from its sprite provider.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_707;

public class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new LinkedHashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    /**
     * Fabric API's registry has no such getter, and this one hands out its live map.
     */
    public Map<class_2396<?>, PendingParticleFactory<?>> getFactories() {
        return factories;
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
