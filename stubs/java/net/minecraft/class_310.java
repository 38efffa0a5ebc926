// Stand-in for Minecraft's MinecraftClient (class_310): the window and the screen open in it.
package net.minecraft;

public class class_310
{
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_327 textRenderer = new class_327();
    public class_437 screen;
    public int width = 320;
    public int height = 240;

    public static class_310 method_1551()
    {
        return class_310.INSTANCE;
    }

    /**
     * Tells the open screen it is removed, then opens the new one at the window size.
     */
    public void method_1507(final class_437 screen)
    {
        if (this.screen != null)
        {
            this.screen.method_25432();
        }

        this.screen = screen;
        if (screen != null)
        {
            screen.init(this, this.width, this.height);
        }
    }
}
