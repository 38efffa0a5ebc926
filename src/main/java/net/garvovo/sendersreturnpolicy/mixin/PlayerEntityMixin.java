/*
 * Lets a player's attack deflect a projectile only when the player passes an item check. The
 * deflect call inside the attack method is redirected: it goes through unchanged when the check
 * passes and reports no deflection otherwise. The check reads static Config flags. A fallback flag
 * allows any item; otherwise the main hand stack must match an item tag or a configured identifier
 * list.
 */
package net.garvovo.sendersreturnpolicy.mixin;

import net.garvovo.sendersreturnpolicy.config.Config;
import net.garvovo.sendersreturnpolicy.util.ModTags;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import net.minecraft.class_9109;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    // Attacking a projectile only deflects it when the player's main hand item allows it
    @Redirect(
            method = "attack",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/projectile/ProjectileEntity;deflect(Lnet/minecraft/entity/ProjectileDeflection;Lnet/minecraft/entity/Entity;Lnet/minecraft/entity/Entity;Z)Z"
            )
    )
    private boolean sendersreturnpolicy$redirectDeflect(class_1676 instance, class_9109 deflection, class_1297 deflector, class_1297 owner, boolean fromAttack) {
        // The deflector argument is tested, not the mixin target itself, so a non-player deflector
        // or a failed item check returns false and the projectile keeps its course.
        if (deflector instanceof class_1657 player && sendersreturnpolicy$canItemsRedirect(player)) {
            return instance.method_59859(deflection, deflector, owner, fromAttack);
        }
        return false;
    }

    @Unique private static boolean sendersreturnpolicy$canItemsRedirect(class_1657 player) {
        // When the fallback is on, the held stack is never read.
        if (Config.fallbackAllowAnyItemToRedirect) return true;
        return sendersreturnpolicy$isRedirectingItem(player.method_6047());
    }

    @Unique private static boolean sendersreturnpolicy$isRedirectingItem(class_1799 stack) {
        // An empty stack never redirects, whatever the tag or list contains.
        if (stack.method_7960()) return false;
        boolean matchedByTag = false;
        boolean matchedByList = false;
        if (Config.useTags) matchedByTag = stack.method_31573(ModTags.Items.REDIRECTS_PROJECTILES_WHEN_IN_MAIN_HAND);
        if (Config.useConfigLists) matchedByList = Config.REDIRECTING_ITEMS.contains(class_7923.field_41178.method_10221(stack.method_7909()));
        // If both tags and lists are disabled, both flags stay false and no item qualifies.
        return matchedByTag || matchedByList;
    }
}
