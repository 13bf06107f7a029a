// Stand-in for Minecraft 1.20.1, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Minecraft 1.20.1's Screen: keeps the widgets that init adds, draws them, and hands
 * clicks, typed characters and keys to them. The members with plain names are the host's part.
 */
public abstract class Screen {
    protected final Component title;
    protected final Font f_96547_ = new Font();
    protected int width;
    protected int height;
    /** The player whose client shows this screen. */
    protected ServerPlayer viewer;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.title = title;
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.render(graphics);
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public void m_7379_() {
        if (viewer != null && viewer.screen == this) viewer.screen = null;
    }

    public void init(ServerPlayer viewer, int width, int height) {
        this.viewer = viewer;
        this.width = width;
        this.height = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    public List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        m_88315_(graphics, 0, 0, 0);
        return graphics.drawnText;
    }

    public void click(double x, double y) {
        if (focused != null) focused.setFocused(false);
        focused = null;
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.isMouseOver(x, y)) {
                focused = widget;
                widget.onClick();
                return;
            }
        }
    }

    public void charTyped(char c) {
        if (focused != null) focused.charTyped(c);
    }
}
