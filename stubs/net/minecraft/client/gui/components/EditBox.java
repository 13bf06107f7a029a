// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft 1.20.1's EditBox: a line of text kept to its maximum length. While
 * focused it takes typed characters at its end and backspace; its responder hears each change.
 */
public class EditBox extends AbstractWidget {
    private static final int KEY_BACKSPACE = 259;

    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) change(value.substring(0, maxLength));
    }

    public void m_94144_(String text) {
        change(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    /** Whether the box takes keys and characters now: while it is focused. */
    public boolean m_94204_() {
        return focused;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != KEY_BACKSPACE) return false;
        if (!value.isEmpty()) change(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public void charTyped(char c) {
        if (focused && value.length() < maxLength) change(value + c);
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.m_280056_(null, value, x + 4, y + 3, 0xE0E0E0, true);
    }

    private void change(String text) {
        value = text;
        if (responder != null) responder.accept(text);
    }
}
