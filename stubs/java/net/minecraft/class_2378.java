// Stand-in for Minecraft's Registry (class_2378).
package net.minecraft;

public interface class_2378<T>
{
    boolean method_10250(class_2960 id);

    class_2960 method_10221(T value);
}
