// Stand-in for Minecraft's ProjectileEntity (class_1676): flies with an owner, can be deflected, stops on a hit.
package net.minecraft;

public class class_1676 extends class_1297
{
    private class_1297 owner;
    public boolean deflected;

    public class_1676(final class_1299<?> type, final class_1297 owner, final double... velocity)
    {
        super(type);
        this.owner = owner;
        this.velocity = velocity;
    }

    public class_1297 method_24921()
    {
        return this.owner;
    }

    /**
     * fromAttack is ignored here, while the game passes it on to the projectile's deflection hook.
     */
    public boolean method_59859(final class_9109 deflection, final class_1297 deflector, final class_1297 owner, final boolean fromAttack)
    {
        deflection.deflect(this, deflector);
        this.owner = owner;
        this.deflected = true;
        return true;
    }

    public void method_7488(final class_239 hit)
    {
        this.velocity = new double[] {0, 0, 0};
    }
}
