/*
 * Runs the game with different config files and checks when a player's attack, or a hit from
 * another projectile, turns a projectile around. Each command prints one line naming the
 * projectile, whether it was deflected, its owner and its velocity.
 */
package net.garvovo.sendersreturnpolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class DeflectTest
{
    /**
     * A deflected projectile ends up owned by the player, with its z velocity turned from -1 to
     * +1. A missed one keeps -1 and has no owner.
     */
    private static final String DEFLECTED = " deflected: true, owner: minecraft:player, velocity: [0.0, 0.0, 1.0]";
    private static final String MISSED = " deflected: false, owner: none, velocity: [0.0, 0.0, -1.0]";

    private static String lines(final String... lines)
    {
        // Every line ends with the platform separator, including the last, so the expected text
        // matches line-by-line output exactly.
        return String.join(System.lineSeparator(), lines) + System.lineSeparator();
    }

    /**
     * With "{}", the iron sword deflects but the stick does not. That puts the iron sword in the
     * mod's tag and leaves the stick and an empty hand out of it.
     */
    @Test
    void attackDeflectsOnlyWithAnAllowedMainHandItem() throws IOException
    {
        // With no lists in the file, only the mod's tags count.
        assertEquals(DeflectTest.lines("minecraft:arrow" + DEFLECTED, "minecraft:arrow" + MISSED, "minecraft:arrow" + MISSED),
                Game.run("{}", "attack minecraft:iron_sword minecraft:arrow", "attack minecraft:stick minecraft:arrow", "attack empty minecraft:arrow"));

        // Only the list counts without tags; only the tag counts without lists.
        final String lists = "{\"useTags\": false, \"redirectingItemIds\": [\"minecraft:stick\"]}";
        // With tags off, the listed stick works while the iron sword fails, so the sword above
        // counted only through the tag.
        assertEquals(DeflectTest.lines("minecraft:trident" + DEFLECTED, "minecraft:trident" + MISSED),
                Game.run(lists, "attack minecraft:stick minecraft:trident", "attack minecraft:iron_sword minecraft:trident"));
        final String tags = "{\"useConfigLists\": false, \"redirectingItemIds\": [\"minecraft:stick\"]}";
        // With lists off, the listed stick is ignored, while the golden shovel still deflects
        // through the tag.
        assertEquals(DeflectTest.lines("minecraft:egg" + MISSED, "minecraft:egg" + DEFLECTED),
                Game.run(tags, "attack minecraft:stick minecraft:egg", "attack minecraft:golden_shovel minecraft:egg"));

        final String any = "{\"useTags\": false, \"useConfigLists\": false, \"fallbackAllowAnyItemToRedirect\": true}";
        // With tags and lists both off, the fallback lets even an empty hand deflect.
        assertEquals(DeflectTest.lines("minecraft:arrow" + DEFLECTED), Game.run(any, "attack empty minecraft:arrow"));
    }

    @Test
    void projectileHitSendsARedirectableProjectileBackToTheShootersOwner() throws IOException
    {
        // In "shoot A B", B is the projectile reported and possibly redirected. A block target
        // reports a hit instead of a deflection line.
        assertEquals(DeflectTest.lines("minecraft:spectral_arrow" + DEFLECTED, "minecraft:egg" + MISSED, "minecraft:snowball hit a block"),
                Game.run("{}", "shoot minecraft:snowball minecraft:spectral_arrow", "shoot minecraft:arrow minecraft:egg", "shoot minecraft:snowball block"));

        // The game's redirectable tag is skipped even when any projectile may be redirected.
        final String any = "{\"useTags\": false, \"useConfigLists\": false, \"fallbackAllowAnyProjectileToRedirect\": true}";
        assertEquals(DeflectTest.lines("minecraft:egg" + DEFLECTED, "minecraft:wind_charge" + MISSED),
                Game.run(any, "shoot minecraft:arrow minecraft:egg", "shoot minecraft:arrow minecraft:wind_charge"));

        final String lists = "{\"useTags\": false, \"redirectingProjectileIds\": [\"minecraft:egg\"]}";
        // The list names the projectile that gets sent back, not the one that hits it. The egg is
        // redirected when hit, but as the hitter it leaves the arrow on course.
        assertEquals(DeflectTest.lines("minecraft:egg" + DEFLECTED, "minecraft:arrow" + MISSED),
                Game.run(lists, "shoot minecraft:arrow minecraft:egg", "shoot minecraft:egg minecraft:arrow"));
    }
}
