// Stand-in for Minecraft's ToggleableFeature (class_7695): what items and entity types share.
package net.minecraft;

public interface class_7695 {}
