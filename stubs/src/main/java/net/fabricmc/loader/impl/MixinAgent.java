// Stand-in for Fabric Loader's mixin bootstrap (not Fabric's code): a java agent that starts Mixin with the mods' configs and mixes classes as they load.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "org/objectweb/asm/", "com/google/common/", "com/google/thirdparty/", "com/google/gson/", "org/slf4j/",
        "org/joml/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/surefire/",
        "net/fabricmc/loader/impl/"};

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        for (String config : ModDiscovery.mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        // The side is always set to server in this stub, unlike Fabric Loader, which sets Mixin's
        // side from the environment it launches in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        StubMixinService.phaseConsumer.accept(Phase.DEFAULT);
        IMixinTransformer transformer = StubMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null) return null;
                for (String prefix : SKIPPED) {
                    if (name.startsWith(prefix)) return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    System.err.println("[craftz mixin] failed to transform " + name);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
