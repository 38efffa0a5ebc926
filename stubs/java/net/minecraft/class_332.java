// Stand-in for Minecraft's DrawContext (class_332): prints each drawn text, its position and colour, in place of
// pixels.
package net.minecraft;

import java.io.PrintStream;

public class class_332
{
    private final PrintStream out;

    public class_332(final PrintStream out)
    {
        this.out = out;
    }

    public void method_27534(final class_327 renderer, final class_2561 text, final int centerX, final int y, final int color)
    {
        this.out.printf("  centred at %d,%d #%08X %s%n", centerX, y, text.color(color), text.getString());
    }

    public void method_27535(final class_327 renderer, final class_2561 text, final int x, final int y, final int color)
    {
        this.out.printf("  at %d,%d #%08X %s%n", x, y, text.color(color), text.getString());
    }
}
