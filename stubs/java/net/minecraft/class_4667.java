// Stand-in for Minecraft's GameOptionsScreen (class_4667): a screen of options over a parent screen.
package net.minecraft;

public abstract class class_4667 extends class_437
{
    protected final class_437 field_21335;
    protected final class_315 field_21336;

    protected class_4667(final class_437 parent, final class_315 options, final class_2561 title)
    {
        super(title);
        this.field_21335 = parent;
        this.field_21336 = options;
    }

    @Override
    protected void method_25426()
    {
        this.method_60325();
    }

    protected abstract void method_60325();
}
