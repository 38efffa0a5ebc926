/*
 * Defines the mod's two tag keys, one on the item registry and one on the entity-type registry,
 * each named by the mod's identifier plus a path. Both are built once during static initialization
 * and read by the mixins.
 */
package net.garvovo.sendersreturnpolicy.util;

import net.garvovo.sendersreturnpolicy.SendersReturnPolicyMod;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static class Items {
        public static final class_6862<class_1792> REDIRECTS_PROJECTILES_WHEN_IN_MAIN_HAND =
                createItemTag("redirects_projectiles_when_in_main_hand");

        /**
         * The key holds only a registry reference and an identifier. Which items belong to it
         * comes from tag data, not from this code.
         */
        private static class_6862<class_1792> createItemTag(String name) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(SendersReturnPolicyMod.MOD_ID, name));
        }
    }

    public static class EntityTypes {
        public static final class_6862<class_1299<?>> REDIRECTS_PROJECTILES =
                createEntityTypeTag("redirects_projectiles");

        /**
         * Same shape as the item helper but keyed to the entity-type registry, matching how the
         * projectile mixin tests entity types.
         */
        private static class_6862<class_1299<?>> createEntityTypeTag(String name) {
            return class_6862.method_40092(class_7924.field_41266, class_2960.method_60655(SendersReturnPolicyMod.MOD_ID, name));
        }
    }
}
