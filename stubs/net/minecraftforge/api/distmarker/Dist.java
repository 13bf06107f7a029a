// Stand-in for Forge 47, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraftforge.api.distmarker;

/** Stand-in for Forge 47's Dist. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
