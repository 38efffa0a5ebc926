// Stand-in for Minecraft's Element (class_364): what takes input.
package net.minecraft;

public interface class_364 {}
