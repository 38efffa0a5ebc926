// Stand-in for Minecraft's TagKey (class_6862): its values come from data/<ns>/tags/<registry>/<path>.json on the
// class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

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
        try
        {
            for (final URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(file)))
            {
                try (final Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
                {
                    for (final JsonElement v : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values"))
                    {
                        if (value.equals(class_2960.method_12829(v.getAsString())))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        catch (final IOException e)
        {
            throw new UncheckedIOException(e);
        }

        return false;
    }
}
