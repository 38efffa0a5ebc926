// Stand-in for Minecraft's ProjectileDeflection (class_9109): how a deflection changes a projectile.
package net.minecraft;

public interface class_9109
{
    /**
     * Sends the projectile back the way it came.
     */
    class_9109 field_51509 = (projectile, deflector) ->
    {
        for (int i = 0; i < 3; i++)
        {
            projectile.velocity[i] = 0.0 - projectile.velocity[i];
        }
    };

    void deflect(class_1676 projectile, class_1297 deflector);
}
