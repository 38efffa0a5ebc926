// Stand-in for Minecraft's ClickableWidget (class_339): a widget with a position, a size and a message.
package net.minecraft;

/**
 * Unlike Minecraft's ClickableWidget, this stub leaves drawing to subclasses and has no active or
 * visible flags.
 */
public abstract class class_339 implements class_4068, class_364, class_6379
{
    protected int x;
    protected int y;
    protected int width;
    protected final int height;
    protected class_2561 message;

    protected class_339(final int x, final int y, final int width, final int height, final class_2561 message)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 getMessage()
    {
        return this.message;
    }

    public int method_25368()
    {
        return this.width;
    }

    public int method_25364()
    {
        return this.height;
    }

    public void method_25358(final int width)
    {
        this.width = width;
    }

    public void method_46421(final int x)
    {
        this.x = x;
    }

    public void method_46419(final int y)
    {
        this.y = y;
    }
}
