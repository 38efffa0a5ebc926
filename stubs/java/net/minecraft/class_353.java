// Stand-in for Minecraft's OptionListWidget (class_353): rows of options and other entries, each drawn at its row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 implements class_4069, class_4068
{
    private static final int TOP = 32;
    private static final int ROW_HEIGHT = 25;
    private static final int ROW_WIDTH = 310;

    private final int width;
    private final class_4667 parent;
    private final List<class_354> entries = new ArrayList<>();

    public class_353(final class_310 client, final int width, final class_4667 parent)
    {
        this.width = width;
        this.parent = parent;
    }

    public void method_20406(final class_7172<?> option)
    {
        this.method_25321(new class_354(List.of(option.button(0, 0, ROW_WIDTH)), this.parent));
    }

    protected void method_25321(final class_354 entry)
    {
        this.entries.add(entry);
    }

    /**
     * Nothing takes focus in the stand-in: input reaches a field through the children.
     */
    protected class_364 method_25336()
    {
        return null;
    }

    @Override
    public List<? extends class_364> method_25396()
    {
        return this.entries;
    }

    @Override
    public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta)
    {
        final int x = (this.width - ROW_WIDTH) / 2;
        for (int i = 0; i < this.entries.size(); i++)
        {
            // Rows sit at fixed 25-pixel steps from y 32 and are never hovered, with no scrolling
            // or clipping, unlike Minecraft's scrollable list.
            this.entries.get(i).method_25343(context, i, TOP + (i * ROW_HEIGHT), x, ROW_WIDTH, ROW_HEIGHT, mouseX, mouseY, false, delta);
        }
    }

    public static class class_354 implements class_4069
    {
        private final List<? extends class_339> widgets;

        /**
         * The screen argument is dropped here, unlike Minecraft, whose entry keeps it.
         */
        public class_354(final List<? extends class_339> widgets, final class_437 screen)
        {
            this.widgets = widgets;
        }

        public void method_25343(final class_332 context, final int index, final int y, final int x, final int entryWidth, final int entryHeight, final int mouseX, final int mouseY, final boolean hovered, final float delta)
        {
            for (final class_339 widget : this.widgets)
            {
                widget.method_46421(x);
                widget.method_46419(y);
                widget.method_25394(context, mouseX, mouseY, delta);
            }
        }

        @Override
        public List<? extends class_364> method_25396()
        {
            return this.widgets;
        }

        public List<? extends class_6379> method_37025()
        {
            return this.widgets;
        }
    }
}
