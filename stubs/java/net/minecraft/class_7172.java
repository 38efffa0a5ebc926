// Stand-in for Minecraft's SimpleOption (class_7172): a value with its label, value text, tooltip and change
// callback, shown as a button that cycles it.
package net.minecraft;

import java.util.function.Consumer;

public final class class_7172<T>
{
    public static final class_7178<Boolean> field_38278 = value -> !value;

    private final class_2561 label;
    private final class_7277<T> tooltipFactory;
    private final class_7303<T> valueTextGetter;
    private final class_7178<T> callbacks;
    private final Consumer<T> changeCallback;
    private T value;

    public class_7172(final String key, final class_7277<T> tooltipFactory, final class_7303<T> valueTextGetter, final class_7178<T> callbacks, final T value, final Consumer<T> changeCallback)
    {
        this.label = class_2561.method_43471(key);
        this.tooltipFactory = tooltipFactory;
        this.valueTextGetter = valueTextGetter;
        this.callbacks = callbacks;
        this.value = value;
        this.changeCallback = changeCallback;
    }

    /**
     * The button that shows "label: value (tooltip)" and moves the option to its next value when pressed.
     */
    public class_4185 button(final int x, final int y, final int width)
    {
        return class_4185.method_46430(this.text(), b ->
        {
            this.value = this.callbacks.next(this.value);
            this.changeCallback.accept(this.value);
            b.message = this.text();
        }).method_46434(x, y, width, 20).method_46431();
    }

    private class_2561 text()
    {
        return class_2561.method_43470(this.label.getString() + ": " + this.valueTextGetter.toString(this.label, this.value).getString() + " (" + this.tooltipFactory.apply(this.value).text().getString() + ")");
    }

    public interface class_7277<T>
    {
        class_7919 apply(T value);
    }

    public interface class_7303<T>
    {
        class_2561 toString(class_2561 label, T value);
    }

    public interface class_7178<T>
    {
        T next(T value);
    }
}
