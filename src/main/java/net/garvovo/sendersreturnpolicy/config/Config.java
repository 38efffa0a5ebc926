package net.garvovo.sendersreturnpolicy.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.garvovo.sendersreturnpolicy.SendersReturnPolicyMod;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Configuration handler for SendersReturnPolicy.
 *
 * <p>Handles loading, saving, and live application of options from <code>sendersreturnpolicy.json</code> config file.
 * Manages item and projectile redirect lists, tag usage, and fallback behavior.</p>
 * <ul>
 * <li>Supports Tab/comma/semicolon/space-separated ID entry fields.</li>
 * <li>Live reloadable.</li>
 * </ul>
 * @see ConfigScreen
 */
public final class Config
{


    /**
     * Holds only static state and is never instantiated.
     */
    private Config() {}

    // -- Redirect Logic Options --
    /**
     * If true, the redirecting item and projectile tags are included.
     */
    public static boolean useTags = true;
    /**
     * If true, user-defined config lists are included.
     */
    public static boolean useConfigLists = true;
    /**
     * If true, any item is allowed to redirect projectiles, regardless of list/tag.
     */
    public static boolean fallbackAllowAnyItemToRedirect = false;
    /**
     * If true, any projectile can be redirected, regardless of list/tag.
     */
    public static boolean fallbackAllowAnyProjectileToRedirect = false;

    // -- Item/Projectile ID Lists --
    private static final List<String> REDIRECTING_ITEM_DEFAULTS = new ArrayList<>(List.of("minecraft:iron_sword", "minecraft:golden_sword", "minecraft:diamond_sword", "minecraft:netherite_sword", "minecraft:iron_shovel", "minecraft:golden_shovel", "minecraft:diamond_shovel", "minecraft:netherite_shovel"));
    /**
     * The lists start as these mutable defaults. A first save() therefore writes them out, and
     * apply() validates them.
     */
    private static final List<String> REDIRECTING_PROJECTILE_DEFAULTS = new ArrayList<>(List.of("minecraft:arrow", "minecraft:spectral_arrow", "minecraft:wind_charge", "minecraft:breeze_wind_charge","minecraft:trident"));

    /**
     * List of item IDs (strings) that can redirect projectiles when held.
     */
    public static List<String> redirectingItemIds = REDIRECTING_ITEM_DEFAULTS;
    /**
     * List of projectile IDs (strings) that can be redirected.
     */
    public static List<String> redirectingProjectileIds = REDIRECTING_PROJECTILE_DEFAULTS;

    /**
     * Set of validated and parsed redirecting item IDs.
     */
    public static Set<class_2960> REDIRECTING_ITEMS = new HashSet<>();
    /**
     * Set of validated and parsed redirecting projectile IDs.
     */
    public static Set<class_2960> REDIRECTING_PROJECTILES = new HashSet<>();

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(SendersReturnPolicyMod.MOD_ID + ".json"); // config/<mod_id>.json
    /**
     * Only used to write the JsonObject tree built in save(). Reading goes through JsonParser
     * instead.
     */
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).serializeNulls().serializeSpecialFloatingPointValues().setPrettyPrinting().setLenient().create();

    /**
     * Loads the config from disk and applies it. If not present, writes out the default config.
     */
    public static void load()
    {
        // With no file yet, the current in-memory values become the file, and save() also applies
        // them.
        if (!Files.exists(Config.CONFIG_PATH))
        {
            Config.save();
            return;
        }

        try (final Reader r = Files.newBufferedReader(Config.CONFIG_PATH))
        {
            // A missing boolean key takes the default given here. A missing list key becomes an
            // empty list, not the built-in defaults.
            final JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();

            Config.useTags = Config.getBool(obj, "useTags", true);
            Config.useConfigLists = Config.getBool(obj, "useConfigLists", true);
            Config.fallbackAllowAnyItemToRedirect = Config.getBool(obj, "fallbackAllowAnyItemToRedirect", false);
            Config.fallbackAllowAnyProjectileToRedirect = Config.getBool(obj, "fallbackAllowAnyProjectileToRedirect", false);

            // Each element is kept as written. Splitting into separate IDs happens later in
            // parseAndValidate().
            Config.redirectingItemIds = Config.getStringList(obj, "redirectingItemIds");
            Config.redirectingProjectileIds = Config.getStringList(obj, "redirectingProjectileIds");

            // The derived sets are rebuilt only after every field is assigned, so they never mix
            // old and new lists.
            Config.apply();
        }
        catch (final IOException | RuntimeException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current config to disk.
     */
    public static void save()
    {
        final JsonObject root = new JsonObject();
        root.addProperty("useTags", Config.useTags);
        root.addProperty("useConfigLists", Config.useConfigLists);
        root.addProperty("fallbackAllowAnyItemToRedirect", Config.fallbackAllowAnyItemToRedirect);
        root.addProperty("fallbackAllowAnyProjectileToRedirect", Config.fallbackAllowAnyProjectileToRedirect);
        root.add("redirectingItemIds", Config.toJsonArray(Config.redirectingItemIds));
        root.add("redirectingProjectileIds", Config.toJsonArray(Config.redirectingProjectileIds));

        try (final Writer w = Files.newBufferedWriter(Config.CONFIG_PATH))
        {
            Config.GSON.toJson(root, w);
        }
        catch (final IOException e)
        {
            e.printStackTrace();
        }

        // Runs even when the write failed, so the in-memory sets always match the current fields.
        Config.apply();
    }

    /**
     * Parses and applies the loaded config. Should be called any time config changes.
     */
    public static void apply()
    {
        // Both sets are replaced as new objects rather than cleared and refilled. Code holding the
        // old set keeps seeing a complete, unchanged one.
        Config.REDIRECTING_ITEMS = Config.parseAndValidate(Config.redirectingItemIds, class_7923.field_41178, "redirectingItemIds");
        Config.REDIRECTING_PROJECTILES = Config.parseAndValidate(Config.redirectingProjectileIds, class_7923.field_41177, "redirectingProjectileIds");
    }

    /**
     * Gets a boolean value from the JSON object, or a default if missing.
     *
     * @param obj The JSON object.
     * @param key The key to check.
     * @param def The default value.
     * @return The fetched or default value.
     */
    private static boolean getBool(final JsonObject obj, final String key, final boolean def)
    {
        return obj.has(key) ? obj.get(key).getAsBoolean() : def;
    }

    /**
     * Gets a list of strings from a JSON array, or empty if missing.
     *
     * @param obj The JSON object.
     * @param key The key.
     * @return List of string values.
     */
    private static List<String> getStringList(final JsonObject obj, final String key)
    {
        if (!obj.has(key))
        {
            return new ArrayList<>();
        }

        final JsonArray arr = obj.getAsJsonArray(key);
        final List<String> out = new ArrayList<>();
        for (final JsonElement el : arr)
        {
            // Nested arrays, objects and JSON nulls are skipped. Numbers and booleans are kept as
            // their string form, e.g. 5 becomes "5".
            if (el.isJsonPrimitive())
            {
                out.add(el.getAsString());
            }
        }

        return out;
    }

    /**
     * Converts a collection of strings to a JSON array.
     *
     * @param values Collection of strings.
     * @return JsonArray containing all strings.
     */
    private static JsonArray toJsonArray(final Collection<String> values)
    {
        final JsonArray arr = new JsonArray();
        for (final String s : values)
        {
            arr.add(s);
        }

        return arr;
    }

    /**
     * Parses and validates a list of IDs for the specified registry.
     *
     * <p>Invalid or non-existent IDs are skipped, and warnings are logged.</p>
     *
     * @param rawStrings Collection of raw string IDs.
     * @param registry   Registry to validate against (items or entity types).
     * @param contextKey Key for logging (e.g., "redirectingItemIds").
     * @param <T>        Registry entry type.
     * @return Validated set of Identifiers.
     */
    private static <T> Set<class_2960> parseAndValidate(final Collection<String> rawStrings, final class_2378<T> registry, final String contextKey)
    {
        final Set<class_2960> out = new HashSet<>();
        for (final String raw : rawStrings)
        {
            // A single list element may hold several IDs, e.g. "minecraft:arrow minecraft:trident"
            // gives two.
            for (final String token : Config.splitIds(raw))
            {
                final class_2960 id = class_2960.method_12829(token.trim());
                // A null parse result is reported as bad syntax and the token is dropped. The
                // remaining tokens are still processed.
                if (id == null)
                {
                    Config.warnInvalid(contextKey, token, "bad syntax");
                    continue;
                }

                // Well-formed IDs that are absent from the given registry are dropped with their
                // own warning.
                if (!registry.method_10250(id))
                {
                    Config.warnInvalid(contextKey, token, "not found in registry");
                    continue;
                }

                // Duplicates collapse here, and the set does not keep the list order.
                out.add(id);
            }
        }

        return out;
    }

    /**
     * Splits a raw config string into IDs on comma, semicolon, or whitespace.
     *
     * @param s Raw string
     * @return List of ID tokens.
     */
    private static List<String> splitIds(final String s)
    {
        if (s == null || s.isBlank())
        {
            return Collections.emptyList();
        }

        // Runs of separators count as one, e.g. "a:b, c:d;;e:f" gives ["a:b", "c:d", "e:f"].
        // Unlike the screen's parser, the case is kept.
        return Arrays.stream(s.split("[,;\\s]+")).filter(part -> !part.isBlank()).map(String::trim).collect(Collectors.toList());
    }

    /**
     * Logs an invalid config entry.
     *
     * @param ctx    Which config key
     * @param id     The string that failed
     * @param reason Reason for failure
     */
    private static void warnInvalid(final String ctx, final String id, final String reason)
    {
        SendersReturnPolicyMod.LOGGER.warn("Invalid ID in " + ctx + ": '" + id + "' (" + reason + ")");
    }
}
