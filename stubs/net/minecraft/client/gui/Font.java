// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.20.1's Font: the stand-in draws no glyphs, so it holds nothing. */
public class Font {
}
