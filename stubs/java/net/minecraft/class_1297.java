// Stand-in for Minecraft's Entity (class_1297): a type and a velocity.
package net.minecraft;

public class class_1297
{
    private final class_1299<?> type;
    public double[] velocity = {0, 0, 0};

    public class_1297(final class_1299<?> type)
    {
        this.type = type;
    }

    public class_1299<?> method_5864()
    {
        return this.type;
    }

    @Override
    public String toString()
    {
        return class_7923.field_41177.method_10221(this.type).toString();
    }
}
