// Stand-in for Fabric Loader's FabricLoader: reads the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader
{
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance()
    {
        return FabricLoader.INSTANCE;
    }

    /**
     * The game's config folder: config under the working directory, or the fabric.configDir property.
     */
    public Path getConfigDir()
    {
        final Path dir = Path.of(System.getProperty("fabric.configDir", "config"));
        try
        {
            return Files.createDirectories(dir);
        }
        catch (final IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Creates one instance of each class named under the key's entrypoints, in the order the mods list them.
     */
    public <T> List<T> getEntrypoints(final String key, final Class<T> type)
    {
        final List<T> out = new ArrayList<>();
        for (final JsonObject mod : FabricLoader.mods())
        {
            final JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key))
            {
                continue;
            }

            for (final JsonElement name : entrypoints.getAsJsonArray(key))
            {
                try
                {
                    out.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                }
                catch (final ReflectiveOperationException e)
                {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }

        return out;
    }

    /**
     * The fabric.mod.json of every mod on the class path, once per mod id (a jar of target/classes can sit
     * beside it).
     */
    public static Collection<JsonObject> mods()
    {
        final Map<String, JsonObject> mods = new LinkedHashMap<>();
        for (final JsonObject mod : FabricLoader.resources("fabric.mod.json"))
        {
            mods.putIfAbsent(mod.get("id").getAsString(), mod);
        }

        return mods.values();
    }

    /**
     * Every JSON file with this path on the class path.
     */
    public static List<JsonObject> resources(final String path)
    {
        final List<JsonObject> found = new ArrayList<>();
        try
        {
            for (final URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(path)))
            {
                try (final Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
                {
                    found.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        }
        catch (final IOException e)
        {
            throw new UncheckedIOException(e);
        }

        return found;
    }
}
