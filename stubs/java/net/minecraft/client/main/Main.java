// Stand-in for the game's main: starts the mods' "main" entrypoints, then plays the game's part from commands on
// standard input, one a line, until quit or the end of input.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4069;
import net.minecraft.class_4185;
import net.minecraft.class_7923;

public final class Main
{
    private Main() {}

    public static void main(final String[] args) throws IOException
    {
        Main.run(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    public static void run(final BufferedReader in, final PrintStream out) throws IOException
    {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        final class_310 client = class_310.method_1551();
        String line;
        while ((line = in.readLine()) != null && !line.strip().equals("quit"))
        {
            final String[] words = line.strip().split("\\s+", 2);
            final String rest = words.length > 1 ? words[1] : "";
            try
            {
                Main.command(client, words[0], rest, rest.split("\\s+"), out);
            }
            catch (final RuntimeException e)
            {
                out.println("error: " + e.getMessage());
            }

            // The open screen is ticked and drawn once after every input line, even one whose
            // command failed, with the mouse at 0,0 and a delta of 0. This replaces the game's own
            // tick and frame loop.
            if (client.screen != null)
            {
                client.screen.method_25393();
                out.println("screen " + client.width + "x" + client.height + ":");
                client.screen.method_25394(new class_332(out), 0, 0, 0);
            }
        }
    }

    private static void command(final class_310 client, final String name, final String rest, final String[] args, final PrintStream out)
    {
        switch (name)
        {
            case "attack" ->
            {
                final class_1792 item = args[0].equals("empty") ? null : class_7923.field_41178.get(class_2960.method_12829(args[0]));
                if (item == null && !args[0].equals("empty"))
                {
                    throw new IllegalArgumentException("unknown item " + args[0]);
                }

                final class_1676 target = Main.projectile(args[1], null, -1);
                new class_1657(new class_1799(item)).method_7324(target);
                Main.print(target, out);
            }
            case "shoot" ->
            {
                final class_1676 shot = Main.projectile(args[0], new class_1657(new class_1799(null)), 1);
                if (args[1].equals("block"))
                {
                    shot.method_7488(new class_3965());
                    out.println(shot + " hit a block");
                    return;
                }

                final class_1676 target = Main.projectile(args[1], null, -1);
                shot.method_7488(new class_3966(target));
                Main.print(target, out);
            }
            // Opens the config screen from the first "modmenu" entrypoint, over whatever screen is
            // open. With no such entrypoint, get(0) throws, and the loop prints that as an error
            // line.
            case "modmenu" -> client.method_1507(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(client.screen));
            case "type" ->
            {
                final String[] field = rest.split("\\s+", 2);
                Main.find(client, class_342.class).get(Integer.parseInt(field[0]) - 1).method_1852(field.length > 1 ? field[1] : "");
            }
            case "click" ->
            {
                for (final class_4185 button : Main.find(client, class_4185.class))
                {
                    final String label = button.getMessage().getString();
                    if (label.equals(rest) || label.startsWith(rest + ": "))
                    {
                        button.press();
                        return;
                    }
                }

                throw new IllegalArgumentException("no button " + rest);
            }
            case "resize" ->
            {
                client.width = Integer.parseInt(args[0]);
                client.height = Integer.parseInt(args[1]);
                if (client.screen != null)
                {
                    client.screen.method_25410(client, client.width, client.height);
                }
            }
            default -> throw new IllegalArgumentException("unknown command " + name);
        }
    }

    /**
     * A flying projectile of the given type, along the z axis.
     */
    private static class_1676 projectile(final String id, final class_1657 owner, final double direction)
    {
        final class_1299<?> type = class_7923.field_41177.get(class_2960.method_12829(id));
        if (type == null || !type.projectile)
        {
            throw new IllegalArgumentException("not a projectile type " + id);
        }

        return new class_1676(type, owner, 0, 0, direction);
    }

    private static void print(final class_1676 target, final PrintStream out)
    {
        out.println(target + " deflected: " + target.deflected + ", owner: " + (target.method_24921() == null ? "none" : target.method_24921()) + ", velocity: " + Arrays.toString(target.velocity));
    }

    /**
     * The open screen's elements of a type, reached through the children as input reaches them.
     */
    private static <T> List<T> find(final class_310 client, final Class<T> type)
    {
        final List<T> found = new ArrayList<>();
        if (client.screen != null)
        {
            Main.collect(client.screen, type, found);
        }

        return found;
    }

    private static <T> void collect(final class_4069 parent, final Class<T> type, final List<T> found)
    {
        for (final class_364 child : parent.method_25396())
        {
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }

            if (child instanceof class_4069 children)
            {
                Main.collect(children, type, found);
            }
        }
    }
}
