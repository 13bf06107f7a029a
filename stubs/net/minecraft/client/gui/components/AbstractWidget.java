// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.20.1's AbstractWidget: a box on a screen with a label. */
public abstract class AbstractWidget {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public Component message;
    protected boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** The host's part: whether a point lies on the widget. */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** The host's part: the widget is clicked, and takes the focus. */
    public void onClick() {
        focused = true;
    }

    /** The host's part: a typed character reaches the widget. */
    public void charTyped(char c) {
    }

    /** The host's part: draws the widget. */
    public abstract void render(GuiGraphics graphics);

    public void setFocused(boolean focused) {
        this.focused = focused;
    }
}
