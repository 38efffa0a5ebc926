// Stand-in for Minecraft's ItemStack (class_1799): an item, or nothing for an empty hand.
package net.minecraft;

public class class_1799
{
    private final class_1792 item;

    public class_1799(final class_1792 item)
    {
        this.item = item;
    }

    public boolean method_7960()
    {
        return this.item == null;
    }

    public class_1792 method_7909()
    {
        return this.item;
    }

    public boolean method_31573(final class_6862<class_1792> tag)
    {
        return !this.method_7960() && tag.contains(class_7923.field_41178.method_10221(this.item));
    }
}
