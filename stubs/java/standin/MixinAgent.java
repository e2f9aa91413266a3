// Stand-in loader: a Java agent that applies the mod's mixins with the real Mixin.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Bootstraps Mixin and adds the config named by the mods.toml config key. It then installs a
 * transformer that passes every system-loader class outside org/spongepowered through Mixin.
 */
public final class MixinAgent {
    private MixinAgent() {}

    public static void premain(String arguments, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration(modsToml("config"));
        IMixinTransformer transformer = AgentMixinService.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name.startsWith("org/spongepowered/")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable failure) {
                    // The JVM drops a transformer's exception silently, so it is shown here.
                    failure.printStackTrace();
                    throw failure;
                }
            }
        });
    }

    /** The first value of key in the mod's META-INF/neoforge.mods.toml. */
    static String modsToml(String key) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml")) {
            if (in == null) {
                throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
            }
            // Unlike a TOML parser, this regex matches only single-line key = "value" lines, in
            // any table.
            Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("No " + key + " in META-INF/neoforge.mods.toml");
            }
            return matcher.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
