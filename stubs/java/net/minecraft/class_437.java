// Stand-in for Minecraft's Screen (class_437): a title, a size, and its children, drawn in the order added.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068
{
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(final class_2561 title)
    {
        this.field_22785 = title;
    }

    /**
     * Opens the screen in the client's window at the given size.
     */
    public final void init(final class_310 client, final int width, final int height)
    {
        this.field_22787 = client;
        this.field_22793 = client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_37067();
        this.method_48267();
        this.method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068> T method_37063(final T child)
    {
        this.children.add(child);
        this.drawables.add(child);
        return child;
    }

    protected void method_37067()
    {
        this.children.clear();
        this.drawables.clear();
    }

    /**
     * Would drop the focus; nothing takes focus in the stand-in.
     */
    protected void method_48267() {}

    @Override
    public List<? extends class_364> method_25396()
    {
        return this.children;
    }

    @Override
    public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta)
    {
        // Nothing is drawn before the added drawables, unlike Minecraft, whose screen renders its
        // background first.
        for (final class_4068 drawable : this.drawables)
        {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25393() {}

    public void method_25410(final class_310 client, final int width, final int height)
    {
        this.init(client, width, height);
    }

    public void method_25432() {}
}
