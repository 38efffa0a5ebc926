// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button with a press action.
package net.minecraft;

public class class_4185 extends class_339
{
    private final class_4241 onPress;

    protected class_4185(final int x, final int y, final int width, final int height, final class_2561 message, final class_4241 onPress)
    {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(final class_2561 message, final class_4241 onPress)
    {
        return new class_7840(message, onPress);
    }

    public void press()
    {
        this.onPress.onPress(this);
    }

    @Override
    public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta)
    {
        // Only the label is drawn, centred in white with a null text renderer, with no button
        // texture, hover or inactive look, unlike Minecraft.
        context.method_27534(null, this.message, this.x + (this.width / 2), this.y + ((this.height - 8) / 2), 0xFFFFFFFF);
    }

    public interface class_4241
    {
        void onPress(class_4185 button);
    }

    public static class class_7840
    {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(final class_2561 message, final class_4241 onPress)
        {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(final int x, final int y, final int width, final int height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431()
        {
            return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress);
        }
    }
}
