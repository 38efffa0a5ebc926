// Stand-in for Minecraft's TextFieldWidget (class_342): editable text with a max length and a text colour.
package net.minecraft;

public class class_342 extends class_339
{
    private final class_327 renderer;
    private String text = "";
    private int maxLength = 32;
    private int color = 0xFFE0E0E0;
    private boolean drawsBackground = true;

    public class_342(final class_327 renderer, final int x, final int y, final int width, final int height, final class_2561 message)
    {
        super(x, y, width, height, message);
        this.renderer = renderer;
    }

    public void method_1880(final int maxLength)
    {
        this.maxLength = maxLength;
        this.method_1852(this.text);
    }

    public void method_1852(final String text)
    {
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    public String method_1882()
    {
        return this.text;
    }

    public void method_1856(final boolean drawsBackground)
    {
        this.drawsBackground = drawsBackground;
    }

    public void method_1868(final int color)
    {
        this.color = color;
    }

    @Override
    public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta)
    {
        // With its background the text sits inside the box's border.
        final int inset = this.drawsBackground ? 4 : 0;
        // The whole text is drawn in square brackets, with no cursor, selection or scrolling,
        // unlike Minecraft, which draws only the visible part and no brackets.
        context.method_27535(this.renderer, class_2561.method_43470("[" + this.text + "]"), this.x + inset, this.y + (this.drawsBackground ? (this.height - 8) / 2 : 0), this.color);
    }
}
