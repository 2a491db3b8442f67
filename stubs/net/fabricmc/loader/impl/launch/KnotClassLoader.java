// Stand-in for Fabric Loader's Knot class loader: the JVM's system class loader, which defines the game's and the mod's classes itself, each run through Mixin's transformer as it loads.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Installed with {@code -Djava.system.class.loader=net.fabricmc.loader.impl.launch.KnotClassLoader}.
 * Classes of the JDK and of the libraries that must stay single (Mixin, ASM, JUnit, ...) come from
 * the parent; every other class on the class path is read as bytes, handed to Mixin and defined
 * here. Mixin is bootstrapped, with the mixin configs every fabric.mod.json on the class path names,
 * before the first class is defined.
 */
public class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.xml.", "org.w3c.",
            "org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.", "it.unimi.", "org.joml.", "org.jetbrains.", "org.intellij.", "org.checkerframework.",
            "net.fabricmc.loader.impl.launch.Knot"};
    static KnotClassLoader instance;
    private IMixinTransformer transformer;
    private boolean bootstrapping;

    public KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                URL url = isParentFirst(name) ? null : getParent().getResource(name.replace('.', '/') + ".class");
                if (url == null || "jrt".equals(url.getProtocol())) return getParent().loadClass(name);
                byte[] bytes;
                try (InputStream in = url.openStream()) {
                    bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                IMixinTransformer mixin = transformer();
                if (mixin != null) bytes = mixin.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private static boolean isParentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    boolean isClassLoaded(String name) {
        synchronized (getClassLoadingLock(name)) {
            return findLoadedClass(name) != null;
        }
    }

    private void addModMixinConfigs() {
        try {
            for (URL url : Collections.list(getParent().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
                    if (!mod.has("mixins")) continue;
                    for (JsonElement config : mod.getAsJsonArray("mixins")) {
                        Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Mixin is set up once, before any class of the game is defined; null while it is being set up. */
    private synchronized IMixinTransformer transformer() {
        if (transformer == null && !bootstrapping) {
            bootstrapping = true;
            MixinBootstrap.init();
            addModMixinConfigs();
            try {
                // Mixin leaves its phases to the launcher: go through INIT to DEFAULT, where mixins apply.
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mixin could not enter its default phase", e);
            }
            transformer = KnotMixinService.transformer();
            if (transformer == null) throw new IllegalStateException("Mixin offered no transformer");
        }
        return transformer;
    }
}
