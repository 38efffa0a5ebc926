// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> implements class_7695
{
    /**
     * Whether entities of this type are projectiles.
     */
    public final boolean projectile;

    class_1299(final boolean projectile)
    {
        this.projectile = projectile;
    }

    public boolean method_20210(final class_6862<class_1299<?>> tag)
    {
        return tag.contains(class_7923.field_41177.method_10221(this));
    }
}
