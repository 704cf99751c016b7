/** Stand-in for Fabric Loader's launcher: a Java agent that boots Sponge Mixin and applies every mod's mixin configs. */
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.logging.Level;
import java.util.logging.Logger;
import net.fabricmc.loader.impl.StubLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StubAgent {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "net/fabricmc/loader/impl/"};
    private static final Logger MIXIN_LOG = Logger.getLogger("mixin"); // held so the level stays set

    private StubAgent() {}

    public static void premain(String args, Instrumentation inst) throws Exception {
        MIXIN_LOG.setLevel(Level.parse(System.getProperty("stub.mixinLog", "WARNING")));
        MixinBootstrap.init();
        // The side is fixed to CLIENT for both phases, where Fabric Loader sets the side the game
        // was launched on.
        for (MixinEnvironment.Phase p : new MixinEnvironment.Phase[] {MixinEnvironment.Phase.PREINIT, MixinEnvironment.Phase.DEFAULT})
            MixinEnvironment.getEnvironment(p).setSide(MixinEnvironment.Side.CLIENT);
        for (StubLoader.Mod mod : StubLoader.mods()) for (String config : mod.mixins()) {
            if (ClassLoader.getSystemResource(config) != null) Mixins.addConfiguration(config);
            else System.err.println("[StubAgent] mixin config " + config + " of " + mod.id() + " is not on the class path");
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StubMixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || redefined != null) return null;
                for (String s : SKIP) if (name.startsWith(s)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    System.err.println("[StubAgent] mixin transformation of " + name + " failed:");
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
