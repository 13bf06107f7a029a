/*
 * Lets the player set a counter's target between 1 and 100 and flip its mode between 0 and 1,
 * starting from the values the menu was opened with. Each button press changes the local copy and
 * at once sends an UpdateCounterPacket with the block position, target and mode, so every click is
 * one packet. The current pulse count shown comes from the menu's final field, so this screen
 * never refreshes it. Rendering paints the panel, calls the superclass, then draws the text last.
 */
package com.example.createlogic.screen;

import com.example.createlogic.network.ModNetwork;
import com.example.createlogic.network.UpdateCounterPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CounterScreen extends AbstractContainerScreen<CounterMenu> {

    private static final int BG         = 0xFF1E1E1E;
    private static final int BORDER     = 0xFF3A3A3A;
    private static final int ACCENT     = 0xFFFF6600;
    private static final int TEXT_MAIN  = 0xFFFFFFFF;
    private static final int TEXT_DIM   = 0xFF888888;

    /**
     * Working copies that the buttons edit; the menu's values only seed them when the screen is
     * built.
     */
    private int targetCount;
    private int currentMode;

    public CounterScreen(CounterMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 200;
        this.f_97727_ = 150;
        this.targetCount = menu.getTargetCount();
        this.currentMode  = menu.getMode();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Horizontal centre of the panel, with the step buttons set symmetrically around it: -10
        // spans cx-76 to cx-42, -1 spans cx-39 to cx-13, +1 spans cx+13 to cx+39 and +10 spans
        // cx+42 to cx+76.
        int cx = f_97735_ + f_97726_ / 2;

        // Minus buttons
        m_142416_(new Button.Builder(Component.m_237113_("-10"), b -> adjustTarget(-10))
            .m_252794_(cx - 76, f_97736_ + 65).m_253046_(34, 16).m_253136_());
        m_142416_(new Button.Builder(Component.m_237113_("-1"), b -> adjustTarget(-1))
            .m_252794_(cx - 39, f_97736_ + 65).m_253046_(26, 16).m_253136_());

        // Plus buttons
        m_142416_(new Button.Builder(Component.m_237113_("+1"), b -> adjustTarget(+1))
            .m_252794_(cx + 13, f_97736_ + 65).m_253046_(26, 16).m_253136_());
        m_142416_(new Button.Builder(Component.m_237113_("+10"), b -> adjustTarget(+10))
            .m_252794_(cx + 42, f_97736_ + 65).m_253046_(34, 16).m_253136_());

        // Mode toggle
        m_142416_(new Button.Builder(Component.m_237113_(getModeName()), b -> {
            // Flips between 0 and 1: 1 - 0 = 1 and 1 - 1 = 0.
            currentMode = 1 - currentMode;
            // The button label is rebuilt from the new mode so its text matches the value about to
            // be sent.
            b.m_93666_(Component.m_237113_(getModeName()));
            sync();
        }).m_252794_(cx - 45, f_97736_ + 115).m_253046_(90, 18).m_253136_());
    }

    private String getModeName() {
        // Any mode other than 0 is labelled Analog.
        return currentMode == 0 ? "Match" : "Analog";
    }

    private void adjustTarget(int delta) {
        // Clamps to 1..100: from 95, +10 gives 100, and from 5, -10 gives 1. The packet is sent
        // even when the clamp leaves the value unchanged.
        targetCount = Math.max(1, Math.min(100, targetCount + delta));
        sync();
    }

    private void sync() {
        ModNetwork.CHANNEL.sendToServer(
            new UpdateCounterPacket(f_97732_.getBlockPos(), targetCount, currentMode)
        );
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {}

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        m_280273_(g);
        int x = f_97735_, y = f_97736_, w = f_97726_, h = f_97727_;

        g.m_280509_(x, y, x+w, y+h, BG);
        g.m_280509_(x, y, x+w, y+1, BORDER);
        g.m_280509_(x, y+h-1, x+w, y+h, BORDER);
        g.m_280509_(x, y, x+1, y+h, BORDER);
        g.m_280509_(x+w-1, y, x+w, y+h, BORDER);
        g.m_280509_(x, y, x+w, y+18, ACCENT);

        g.m_280509_(x+10, y+25, x+w-10, y+58, BORDER);
        g.m_280509_(x+11, y+26, x+w-11, y+57, 0xFF111111);

        g.m_280509_(x+10, y+100, x+w-10, y+101, BORDER);

        super.m_88315_(g, mx, my, partial);

        // The text is drawn after the superclass call, so it comes last in the frame, on top of
        // the panel rectangles.
        g.m_280137_(f_96547_, "Pulse Counter", x+w/2, y+5, TEXT_MAIN);
        g.m_280137_(f_96547_, "Target: " + targetCount, x+w/2, y+32, ACCENT);
        g.m_280137_(f_96547_, "Current Pulse Count: " + f_97732_.getCurrentCount(), x+w/2, y+45, TEXT_DIM);

        g.m_280137_(f_96547_, "Output Emission Mode:", x+w/2, y+104, TEXT_DIM);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {}
}
