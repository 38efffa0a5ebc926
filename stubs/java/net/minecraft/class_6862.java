// Stand-in for Minecraft's TagKey (class_6862): its values come from data/<ns>/tags/<registry>/<path>.json on the
// class path, read once per tag.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id)
{
    private static final Map<class_6862<?>, Set<class_2960>> VALUES = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(final class_5321<? extends class_2378<T>> registry, final class_2960 id)
    {
        return new class_6862<>(registry, id);
    }

    /**
     * Whether any tag file of this tag on the class path lists the id.
     */
    public boolean contains(final class_2960 value)
    {
        return class_6862.VALUES.computeIfAbsent(this, class_6862::read).contains(value);
    }

    private static Set<class_2960> read(final class_6862<?> tag)
    {
        final Set<class_2960> values = new HashSet<>();
        final String file = "data/" + tag.id.namespace() + "/tags/" + tag.registry.id().path() + "/" + tag.id.path() + ".json";
        for (final JsonObject json : FabricLoader.resources(file))
        {
            for (final JsonElement v : json.getAsJsonArray("values"))
            {
                values.add(class_2960.method_12829(v.getAsString()));
            }
        }

        return values;
    }
}
