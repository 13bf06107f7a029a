// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft 1.20.1's GuiGraphics. It renders nothing: it keeps the text drawn, in
 * drawing order, so that a run can read what a screen shows.
 */
public class GuiGraphics {
    public final List<String> drawnText = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
    }

    public void m_280137_(Font font, String text, int centreX, int y, int colour) {
        drawnText.add(text);
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawnText.add(text);
        return x;
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, colour, shadow);
    }
}
