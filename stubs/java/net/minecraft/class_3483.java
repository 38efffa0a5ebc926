// Stand-in for Minecraft's EntityTypeTags (class_3483): the game's tag of redirectable projectiles.
package net.minecraft;

public final class class_3483
{
    public static final class_6862<class_1299<?>> field_51503 = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("minecraft", "redirectable_projectile"));
}
