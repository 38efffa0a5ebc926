package net.garvovo.sendersreturnpolicy;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

/**
 * Starts the game stand-in as the README does, with the mod's config file as given.
 */
final class Game
{
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve(SendersReturnPolicyMod.MOD_ID + ".json");

    private Game() {}

    /**
     * Writes the config file (or deletes it, for null), starts the game, feeds it the commands and returns what it
     * printed.
     */
    static String run(final String config, final String... commands) throws IOException
    {
        if (config == null)
        {
            Files.deleteIfExists(Game.CONFIG);
        }
        else
        {
            Files.writeString(Game.CONFIG, config);
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.run(new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }
}
