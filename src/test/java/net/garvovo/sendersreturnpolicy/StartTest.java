package net.garvovo.sendersreturnpolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import net.garvovo.sendersreturnpolicy.config.Config;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class StartTest
{
    private static JsonObject file() throws IOException
    {
        return JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
    }

    // The only test here, so that its first run is the first start of a fresh game.
    @Test
    void firstStartWritesDefaultsAndLaterStartLoadsTheEditedFile() throws IOException
    {
        Game.run(null);
        assertEquals(8, StartTest.file().getAsJsonArray("redirectingItemIds").size());
        assertEquals(5, Config.REDIRECTING_PROJECTILES.size());

        Game.run("{\"useTags\": false, \"redirectingItemIds\": [\"minecraft:stick, Minecraft:Arrow;minecraft:nope\", 5, null],"
                + " \"redirectingProjectileIds\": [\"minecraft:egg  minecraft:snowball\"]}");
        assertFalse(Config.useTags);
        assertEquals(Set.of(class_2960.method_60655("minecraft", "stick")), Config.REDIRECTING_ITEMS);
        assertEquals(Set.of(class_2960.method_60655("minecraft", "egg"), class_2960.method_60655("minecraft", "snowball")), Config.REDIRECTING_PROJECTILES);

        // Rewritten in the current layout: missing keys take their defaults, elements stay as written.
        final JsonObject file = StartTest.file();
        assertEquals("[\"minecraft:stick, Minecraft:Arrow;minecraft:nope\",\"5\"]", file.get("redirectingItemIds").toString());
        assertEquals(true, file.get("useConfigLists").getAsBoolean());
        assertEquals(false, file.get("fallbackAllowAnyProjectileToRedirect").getAsBoolean());

        // Missing list keys become empty lists, not the defaults.
        Game.run("{}");
        assertEquals(Set.of(), Config.REDIRECTING_ITEMS);
        assertEquals(0, StartTest.file().getAsJsonArray("redirectingProjectileIds").size());

        // A file that does not parse does not stop the start; it is rewritten from the values in use.
        Game.run("{\"useTags\": false,");
        assertEquals(6, StartTest.file().size());
    }
}
