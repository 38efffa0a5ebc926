// Stand-in for Minecraft's Identifier (class_2960): namespace:path, parsed with the game's rules.
package net.minecraft;

public record class_2960(String namespace, String path)
{
    /**
     * Parses "namespace:path", or "path" in the minecraft namespace; null when either part has a character the
     * game does not allow.
     */
    public static class_2960 method_12829(final String id)
    {
        final int colon = id.indexOf(':');
        final String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
        final String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
    }

    public static class_2960 method_60655(final String namespace, final String path)
    {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString()
    {
        return this.namespace + ":" + this.path;
    }
}
