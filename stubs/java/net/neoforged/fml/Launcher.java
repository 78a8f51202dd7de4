// NeoForge stand-in: the loader, its Mixin service and a JUnit session listener.
package net.neoforged.fml;

import com.bawnorton.mixinsquared.HandlerSelector;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

import org.junit.platform.launcher.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.selectors.TargetSelector;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.Annotations;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, LauncherSessionListener {
    private static final ClassLoader APP = Launcher.class.getClassLoader();
    private static ClassLoader mods;

    public static void main(String[] args) throws Exception {
        boot();
        ModList.get().loaded.forEach(System.out::println);
    }

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized ClassLoader boot() throws Exception {
        if (mods != null) return mods;
        MixinBootstrap.init();
        var transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        mods = new ClassLoader(APP) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.matches("(net\\.minecraft|net\\.neoforged\\.neoforge|de|dev|me|qouteall)\\..*")) return super.loadClass(name, resolve);
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = transformer.transformClassBytes(name, name, bytesOf(name));
                if (bytes == null) throw new ClassNotFoundException(name);
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        MixinExtrasBootstrap.init();
        TargetSelector.register(HandlerSelector.class, "MixinSquared");
        var tomls = Collections.list(APP.getResources("META-INF/neoforge.mods.toml"));
        for (URL toml : tomls) {
            for (String line : Files.readAllLines(Path.of(toml.toURI()))) {
                // Takes a line starting with modId or config and keeps the text between its first
                // two double quotes, where NeoForge parses the whole mods.toml as TOML.
                if (line.startsWith("modId")) ModList.get().loaded.add(line.split("\"")[1]);
                if (line.startsWith("config")) Mixins.addConfiguration(line.split("\"")[1]);
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (URL toml : tomls) {
            try (var files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    var node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    // Only a constructor taking just a Dist is tried here, while NeoForge also
                    // accepts mod constructors that take an IEventBus or ModContainer.
                    if (Annotations.getVisible(node, Mod.class) != null) mods.loadClass(node.name.replace('/', '.')).getConstructor(Dist.class).newInstance(Dist.CLIENT);
                }
            }
        }
        // A mixin failing to apply fails the load here.
        MixinEnvironment.getCurrentEnvironment().audit();
        return mods;
    }

    private static byte[] bytesOf(String name) {
        try (InputStream in = APP.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public String getName() { return "stand-in"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, false, mods); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, mods); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
        byte[] bytes = bytesOf(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }
}
