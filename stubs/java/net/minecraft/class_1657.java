// Stand-in for Minecraft's PlayerEntity (class_1657): holds a main-hand stack; its attack deflects a projectile.
package net.minecraft;

public class class_1657 extends class_1297
{
    private final class_1799 mainHand;

    public class_1657(final class_1799 mainHand)
    {
        super(class_7923.field_41177.get(class_2960.method_60655("minecraft", "player")));
        this.mainHand = mainHand;
    }

    public class_1799 method_6047()
    {
        return this.mainHand;
    }

    public void method_7324(final class_1297 target)
    {
        if (target instanceof class_1676 projectile)
        {
            projectile.method_59859(class_9109.field_51509, this, this, true);
        }
    }
}
