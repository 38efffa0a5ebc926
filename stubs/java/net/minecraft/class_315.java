// Stand-in for Minecraft's GameOptions (class_315): the game's own options, which the mod only hands on.
package net.minecraft;

public class class_315 {}
