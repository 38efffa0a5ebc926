// Stand-in for Minecraft's TagKey (class_6862): its values come from data/<ns>/tags/<registry>/<path>.json on the
// class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.loader.api.FabricLoader;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id)
{
    public static <T> class_6862<T> method_40092(final class_5321<? extends class_2378<T>> registry, final class_2960 id)
    {
        return new class_6862<>(registry, id);
    }

    /**
     * Whether any tag file of this tag on the class path lists the id.
     */
    public boolean contains(final class_2960 value)
    {
        final String file = "data/" + this.id.namespace() + "/tags/" + this.registry.id().path() + "/" + this.id.path() + ".json";
        for (final JsonObject tag : FabricLoader.resources(file))
        {
            for (final JsonElement v : tag.getAsJsonArray("values"))
            {
                if (value.equals(class_2960.method_12829(v.getAsString())))
                {
                    return true;
                }
            }
        }

        return false;
    }
}
