// Stand-in for Fabric Loader's launch: a Java agent that starts the real Mixin library, adds the mixin
// configs named in the fabric.mod.json files and passes the game's classes through Mixin as they load.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinLaunch implements ClassFileTransformer
{
    private final IMixinTransformer transformer;

    private MixinLaunch(final IMixinTransformer transformer)
    {
        this.transformer = transformer;
    }

    public static void premain(final String args, final Instrumentation instrumentation)
    {
        MixinBootstrap.init();
        for (final JsonObject mod : FabricLoader.mods())
        {
            if (mod.has("mixins"))
            {
                for (final JsonElement config : mod.getAsJsonArray("mixins"))
                {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }

        instrumentation.addTransformer(new MixinLaunch(((GameMixinService) MixinService.getService()).startTransformer()));
    }

    public static void agentmain(final String args, final Instrumentation instrumentation)
    {
        MixinLaunch.premain(args, instrumentation);
    }

    @Override
    public byte[] transform(final ClassLoader loader, final String name, final Class<?> redefined, final ProtectionDomain domain, final byte[] bytes)
    {
        if (name == null || !name.startsWith("net/minecraft/"))
        {
            return null;
        }

        try
        {
            final String className = name.replace('/', '.');
            return this.transformer.transformClassBytes(className, className, bytes);
        }
        catch (final Throwable t)
        {
            // The JVM would load the class unmixed and go on: a mixin that fails to apply stops the run instead.
            t.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }
}
