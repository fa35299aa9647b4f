/*
 * boot runs once under its lock, and order matters: Mixin is initialised, given every listed
 * config and moved through INIT and DEFAULT before a transformer is made and any entrypoint
 * loaded. SHARED names come from the application loader so both sides see one copy; platform
 * classes come from the parent; the rest are read from the class path and transformed.
 */
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader: reads fabric.mod.json, boots Sponge Mixin with the mod's mixin configs (side CLIENT, as
 * client and server share this process), loads all other classes through Mixin's transformer, calls the main and client
 * entrypoints, then runs the main class named by the first argument, giving it the rest.
 */
public final class Launcher extends ClassLoader {
    private static final String[] SHARED = {"org.spongepowered.", "org.objectweb.", "com.google.", "net.fabricmc.loader.",
            "net.fabricmc.api.", "org.junit.", "org.opentest4j.", "org.apiguardian."};
    private static Launcher instance;
    private final ClassLoader app = Launcher.class.getClassLoader();
    private final IMixinTransformer transformer;

    private Launcher(IMixinTransformer transformer) {
        super(ClassLoader.getPlatformClassLoader());
        this.transformer = transformer;
    }

    public static void main(String[] args) throws Exception {
        Class.forName(args[0], true, boot()).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    public static synchronized ClassLoader boot() throws Exception {
        if (instance == null) {
            JsonObject mod = new JsonParser().parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
            MixinBootstrap.init();
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            instance = new Launcher(LauncherService.createTransformer());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) instance.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) instance.loadClass(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        return instance;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            if (Arrays.stream(SHARED).anyMatch(name::startsWith) && !name.startsWith("org.spongepowered.asm.synthetic.")) {
                return app.loadClass(name);
            }
            try {
                return getParent().loadClass(name);
            } catch (ClassNotFoundException notPlatform) {
                byte[] bytes = transformer.transformClassBytes(name, name, LauncherService.readClass(name));
                if (bytes == null) throw new ClassNotFoundException(name);
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }

    @Override
    protected URL findResource(String name) {
        return app.getResource(name);
    }

    @Override
    protected Enumeration<URL> findResources(String name) throws IOException {
        return app.getResources(name);
    }
}
