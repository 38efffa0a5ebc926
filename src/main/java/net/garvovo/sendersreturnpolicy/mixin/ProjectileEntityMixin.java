/*
 * Makes a projectile that collides with another projectile send that one toward its own owner. The
 * injection runs at the head of onCollision, before the original collision handling, and acts only
 * on entity hits whose target is itself a projectile. A target whose type carries the first tag
 * checked is skipped. A target that fails the redirect check is also skipped; that check combines
 * a mod tag, a configured list and a fallback flag from Config.
 */
package net.garvovo.sendersreturnpolicy.mixin;

import net.garvovo.sendersreturnpolicy.config.Config;
import net.garvovo.sendersreturnpolicy.util.ModTags;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_239;
import net.minecraft.class_3483;
import net.minecraft.class_3966;
import net.minecraft.class_7923;
import net.minecraft.class_9109;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin {
    @Shadow
    public abstract class_1297 method_24921();

    // A projectile hitting another redirecting projectile sends that one back toward this projectile's owner
    @Inject(
            method = "onCollision",
            at = @At("HEAD")
    )
    private void sendersreturnpolicy$onCollision(class_239 hit, CallbackInfo ci) {
        // Only hits of the kind handled by the entity-hit cast below continue; any other hit
        // leaves the collision untouched here.
        if (hit.method_17783() != class_239.class_240.field_1331) return;

        class_1297 hitEnt = ((class_3966) hit).method_17782();

        if (hitEnt instanceof class_1676 projectileHit) {
            if (hitEnt.method_5864().method_20210(class_3483.field_51503)) return;
            if (!sendersreturnpolicy$isRedirectingProjectile(hitEnt.method_5864())) return;

            // The owner comes from the shadowed method and is passed as both deflector and owner,
            // with the attack flag set to true.
            class_1297 owner = this.method_24921();
            projectileHit.method_59859(class_9109.field_51509, owner, owner, true);
        }
    }

    @Unique private static boolean sendersreturnpolicy$isRedirectingProjectile(class_1299<?> type) {
        boolean matchedByTag = false;
        boolean matchedByList = false;
        if (Config.useTags) matchedByTag = type.method_20210(ModTags.EntityTypes.REDIRECTS_PROJECTILES);
        if (Config.useConfigLists) matchedByList = Config.REDIRECTING_PROJECTILES.contains(class_7923.field_41177.method_10221(type));
        // The fallback flag makes every projectile type qualify, whatever the tag and list
        // settings.
        return matchedByTag || matchedByList || Config.fallbackAllowAnyProjectileToRedirect;
    }
}
