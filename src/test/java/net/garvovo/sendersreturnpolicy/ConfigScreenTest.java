/*
 * Drives the mod's config screen through the game harness: the "modmenu" command opens it, and
 * later commands type into its fields, click its buttons and resize the window. Each screen prints
 * as a text dump that starts with its size, so the output is split on that marker to check the
 * title, colours and warnings. The checks then cover what Done or Cancel leave behind, both in the
 * config file and in the loaded Config values.
 */
package net.garvovo.sendersreturnpolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import net.garvovo.sendersreturnpolicy.config.Config;

import org.junit.jupiter.api.Test;

class ConfigScreenTest
{
    private static final String FILE = "{\"useTags\": true, \"redirectingItemIds\": [\"minecraft:stick\"], \"redirectingProjectileIds\": [\"minecraft:egg\"]}";

    @Test
    void modMenuScreenValidatesFieldsAndDoneSavesThem() throws IOException
    {
        // Element 0 holds any output before the first dump. Elements 1 to 3 follow the opening and
        // the two typing commands, in that order.
        final String[] screens = Game.run(ConfigScreenTest.FILE, "modmenu", "type 1 minecraft:stick Minecraft:Arrow;minecraft:nope", "type 1 MINECRAFT:STICK, minecraft:wooden_sword;minecraft:iron_sword", "click Done").split("screen 320x240:");
        assertTrue(screens[1].contains("centred at 160,8 #FFF9FFFE Sender's Return Policy"), screens[1]);
        assertTrue(screens[1].contains("Use tags: ON (Items and projectiles in the mod's tags can redirect and be redirected)"), screens[1]);
        assertTrue(screens[1].contains("#FFF9FFFE [minecraft:stick]") && screens[1].contains("#FFF9FFFE [minecraft:egg]"), screens[1]);

        // The typed text turns from #FFF9FFFE to #FFB02E26 once the field holds an ID that is not
        // accepted.
        assertTrue(screens[2].contains("#FFB02E26 [minecraft:stick Minecraft:Arrow;minecraft:nope]"), screens[2]);
        // Commas, spaces and semicolons all split the field. The bad IDs are listed lowercased, so
        // Minecraft:Arrow shows as minecraft:arrow.
        assertTrue(screens[2].contains("#FFFF5555 Unknown or malformed item IDs: minecraft:arrow, minecraft:nope"), screens[2]);

        // MINECRAFT:STICK passes here, so upper case alone does not make an ID bad.
        assertTrue(screens[3].contains("#FFF9FFFE [MINECRAFT:STICK, minecraft:wooden_sword;minecraft:iron_sword]"), screens[3]);
        assertFalse(screens[3].contains("Unknown"), screens[3]);

        // Four elements means clicking Done printed no further 320x240 dump.
        assertEquals(4, screens.length);
        // The saved list holds the accepted IDs lowercased and in typed order, so MINECRAFT:STICK
        // is written as minecraft:stick.
        assertTrue(Files.readString(Game.CONFIG).replaceAll("\\s", "").contains("\"redirectingItemIds\":[\"minecraft:stick\",\"minecraft:wooden_sword\",\"minecraft:iron_sword\"]"));
        assertEquals(3, Config.REDIRECTING_ITEMS.size());
    }

    @Test
    void cancelUndoesClickedTogglesAndResizeKeepsTypedText() throws IOException
    {
        final String out = Game.run(ConfigScreenTest.FILE, "modmenu", "click Use tags", "type 2 minecraft:trident", "resize 400 300", "click Cancel", "resize 320 240");
        assertTrue(out.contains("Use tags: OFF"), out);
        final String resized = out.substring(out.indexOf("screen 400x300:"));
        // The title's centre follows the window width: 400 / 2 = 200 here, as 320 / 2 = 160 above.
        // Text typed before the resize survives the rebuilt screen.
        assertTrue(resized.contains("centred at 200,8 #FFF9FFFE Sender's Return Policy") && resized.contains("[minecraft:trident]"), resized);
        // After Cancel, both the live value and the file keep useTags true, even though the toggle
        // was clicked to OFF.
        assertTrue(Config.useTags);
        assertTrue(Files.readString(Game.CONFIG).contains("\"useTags\": true"));
    }
}
