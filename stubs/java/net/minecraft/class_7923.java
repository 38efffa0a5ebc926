// Stand-in for Minecraft's Registries (class_7923): a short list of vanilla items and entity types.
package net.minecraft;

public final class class_7923
{
    public static final class_7922<class_1792> field_41178 = new class_7922<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>();

    static
    {
        // Only these few items and entity types are registered, unlike the game's full registries,
        // so any other id finds nothing.
        for (final String item : new String[] {"stick", "wooden_sword", "iron_sword", "golden_sword", "diamond_sword", "netherite_sword", "iron_shovel", "golden_shovel", "diamond_shovel", "netherite_shovel"})
        {
            class_7923.field_41178.register(item, new class_1792());
        }

        for (final String projectile : new String[] {"arrow", "spectral_arrow", "wind_charge", "breeze_wind_charge", "trident", "snowball", "egg"})
        {
            class_7923.field_41177.register(projectile, new class_1299<>(true));
        }

        class_7923.field_41177.register("player", new class_1299<>(false));
    }
}
