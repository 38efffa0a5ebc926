// Stand-in for Minecraft's Formatting (class_124): the red used for warnings.
package net.minecraft;

public enum class_124
{
    field_1061(0xFFFF5555);

    public final int color;

    class_124(final int color)
    {
        this.color = color;
    }
}
