// Stand-in for NeoForge's loader: boots Mixin, reads every mods.toml, loads the game's and the mods' classes through Mixin's transformer and constructs each @Mod class.
package net.neoforged.fml;

import com.bawnorton.mixinsquared.HandlerSelector;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.selectors.TargetSelector;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher extends ClassLoader {
    private static final Pattern MODDED = Pattern.compile("(net\\.minecraft|net\\.neoforged\\.neoforge|de|dev|me|qouteall)\\..*");
    private static final Pattern ENTRY = Pattern.compile("\\s*(modId|config)\\s*=\\s*\"(.*)\"\\s*");
    private static Launcher mods;
    private final IMixinTransformer transformer;

    private Launcher(IMixinTransformer transformer) {
        super("mods", Launcher.class.getClassLoader());
        this.transformer = transformer;
    }

    static ClassLoader mods() {
        return mods;
    }

    static byte[] bytesOf(String name) throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!MODDED.matcher(name).matches()) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes;
            try {
                bytes = transformer.transformClassBytes(name, name, bytesOf(name));
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            if (bytes == null) throw new ClassNotFoundException(name);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    public static synchronized ClassLoader boot() throws Exception {
        if (mods != null) return mods;
        MixinBootstrap.init();
        mods = new Launcher(((LauncherService) MixinService.getService()).transformer());
        MixinExtrasBootstrap.init();
        TargetSelector.register(HandlerSelector.class, "MixinSquared");
        List<Path> roots = new ArrayList<>();
        for (URL toml : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path file = Path.of(toml.toURI());
            roots.add(file.getParent().getParent());
            for (String line : Files.readAllLines(file)) {
                Matcher entry = ENTRY.matcher(line);
                if (!entry.matches()) continue;
                if (entry.group(1).equals("modId")) ModList.get().loaded.add(entry.group(2));
                else Mixins.addConfiguration(entry.group(2));
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (Path root : roots) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(a -> a.desc.equals("Lnet/neoforged/fml/common/Mod;"))) continue;
                Constructor<?> constructor = Class.forName(node.name.replace('/', '.'), true, mods).getConstructors()[0];
                constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(type -> Dist.CLIENT).toArray());
            }
        }
        MixinEnvironment.getCurrentEnvironment().audit();
        return mods;
    }

    public static void main(String[] args) throws Exception {
        ClassLoader loader = boot();
        if (args.length == 0) {
            ModList.get().loaded.forEach(System.out::println);
            return;
        }
        Thread.currentThread().setContextClassLoader(loader);
        Class.forName(args[0], true, loader).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
