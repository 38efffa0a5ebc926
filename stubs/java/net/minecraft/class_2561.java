// Stand-in for Minecraft's Text (class_2561): literal or translated from the assets/<ns>/lang/en_us.json files of
// the game and of each mod on the class path.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class class_2561
{
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;
    private final boolean literal;
    private class_124 formatting;

    private class_2561(final String key, final Object[] args, final boolean literal)
    {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static class_2561 method_43470(final String text)
    {
        return new class_2561(text, new Object[0], true);
    }

    public static class_2561 method_43471(final String key)
    {
        return new class_2561(key, new Object[0], false);
    }

    public static class_2561 method_43469(final String key, final Object... args)
    {
        return new class_2561(key, args, false);
    }

    public class_2561 method_27692(final class_124 formatting)
    {
        this.formatting = formatting;
        return this;
    }

    /**
     * The colour of this text's formatting, else the given one.
     */
    public int color(final int color)
    {
        return this.formatting != null ? this.formatting.color : color;
    }

    /**
     * The text as shown: a key without a translation shows as itself.
     */
    public String getString()
    {
        if (this.literal)
        {
            return this.key;
        }

        final Object[] shown = new Object[this.args.length];
        for (int i = 0; i < shown.length; i++)
        {
            shown[i] = this.args[i] instanceof class_2561 text ? text.getString() : this.args[i];
        }

        // String.format takes any Java specifier and throws on a malformed one. The game's
        // translated text accepts only %s, %1$s-style and %%, and shows the raw translation when
        // parsing fails.
        return String.format(class_2561.language().getOrDefault(this.key, this.key), shown);
    }

    private static synchronized Map<String, String> language()
    {
        if (class_2561.language == null)
        {
            class_2561.language = new HashMap<>();
            class_2561.read("minecraft");
            FabricLoader.mods().forEach(mod -> class_2561.read(mod.get("id").getAsString()));
        }

        return class_2561.language;
    }

    private static void read(final String namespace)
    {
        for (final JsonObject lang : FabricLoader.resources("assets/" + namespace + "/lang/en_us.json"))
        {
            lang.keySet().forEach(k -> class_2561.language.put(k, lang.get(k).getAsString()));
        }
    }
}
