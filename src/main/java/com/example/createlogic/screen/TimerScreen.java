/*
 * Lets the player set a timer's delay in ticks, with a floor of 1 and no ceiling, and cycle its
 * mode through 0, 1 and 2. It starts from the menu's values. Every button press updates the local
 * copy and sends an UpdateTimerPacket carrying the position, delay and mode. Rendering paints the
 * panel, calls the superclass, then draws the title, the delay in ticks and in seconds, and the
 * mode caption.
 */
package com.example.createlogic.screen;

import com.example.createlogic.network.ModNetwork;
import com.example.createlogic.network.UpdateTimerPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-side GUI screen for the Logic Timer block.
 * Uses dark-themed colours and sends UpdateTimerPacket
 * whenever the delay or mode changes.
 */
public class TimerScreen extends AbstractContainerScreen<TimerMenu> {

    // ── Colour palette (dark) ─────────────────────────────
    private static final int BG         = 0xFF1E1E1E;
    private static final int BORDER     = 0xFF3A3A3A;
    private static final int ACCENT     = 0xFFFF6600; // orange
    private static final int TEXT_MAIN  = 0xFFFFFFFF;
    private static final int TEXT_DIM   = 0xFF888888;

    /**
     * Working copies seeded from the menu; the menu's own values never change after the screen
     * opens.
     */
    private int currentDelay;
    private int currentMode;

    public TimerScreen(TimerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 200; // GUI width
        this.f_97727_ = 140; // GUI height
        this.currentDelay = menu.getDelayTicks();
        this.currentMode  = menu.getMode();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centre x for the symmetric button row: -10 spans cx-76 to cx-42 and +10 spans cx+42 to
        // cx+76, all 60 pixels below the top.
        int cx = f_97735_ + f_97726_ / 2;

        // -10 / -1 / +1 / +10 buttons around the delay display
        m_142416_(new Button.Builder(Component.m_237113_("-10"), b -> adjustDelay(-10))
                .m_252794_(cx - 76, f_97736_ + 60).m_253046_(34, 16).m_253136_());
        m_142416_(new Button.Builder(Component.m_237113_("-1"), b -> adjustDelay(-1))
                .m_252794_(cx - 39, f_97736_ + 60).m_253046_(26, 16).m_253136_());
        m_142416_(new Button.Builder(Component.m_237113_("+1"), b -> adjustDelay(+1))
                .m_252794_(cx + 13, f_97736_ + 60).m_253046_(26, 16).m_253136_());
        m_142416_(new Button.Builder(Component.m_237113_("+10"), b -> adjustDelay(+10))
                .m_252794_(cx + 42, f_97736_ + 60).m_253046_(34, 16).m_253136_());

        // Mode toggle button: cycles through the three modes
        m_142416_(new Button.Builder(Component.m_237113_(getModeName()), b -> {
            // Wraps after the third mode: from 2, 2 + 1 = 3 and 3 % 3 = 0, which gives Pulse.
            currentMode = (currentMode + 1) % 3;
            b.m_93666_(Component.m_237113_(getModeName()));
            sync();
        }).m_252794_(cx - 45, f_97736_ + 105).m_253046_(90, 18).m_253136_());
    }

    private String getModeName() {
        // A mode outside 0..2 coming from the menu shows as ???.
        return switch (currentMode) {
            case 0 -> "Pulse";
            case 1 -> "Constant";
            case 2 -> "Toggle";
            default -> "???";
        };
    }

    private void adjustDelay(int delta) {
        // Only a lower bound: from 5, -10 gives 1, while large values are not capped. The packet
        // is sent even if the value did not change.
        currentDelay = Math.max(1, currentDelay + delta);
        sync();
    }

    private void sync() {
        ModNetwork.CHANNEL.sendToServer(
            new UpdateTimerPacket(f_97732_.getBlockPos(), currentDelay, currentMode)
        );
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        // Background is drawn in the render override below
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        // Render dark background
        m_280273_(g); // renderBackground
        int x = f_97735_, y = f_97736_, w = f_97726_, h = f_97727_;

        // Main panel
        g.m_280509_(x, y, x + w, y + h, BG);
        // Border
        g.m_280509_(x,       y,       x + w,     y + 1,     BORDER);
        g.m_280509_(x,       y + h-1, x + w,     y + h,     BORDER);
        g.m_280509_(x,       y,       x + 1,     y + h,     BORDER);
        g.m_280509_(x + w-1, y,       x + w,     y + h,     BORDER);
        // Title bar
        g.m_280509_(x, y, x + w, y + 18, ACCENT);

        // Delay display box
        g.m_280509_(x + 10, y + 25, x + w - 10, y + 54, BORDER);
        g.m_280509_(x + 11, y + 26, x + w - 11, y + 53, 0xFF111111);

        // Separator above the mode section
        g.m_280509_(x + 10, y + 90, x + w - 10, y + 91, BORDER);

        super.m_88315_(g, mx, my, partial); // renders buttons

        // Title text
        g.m_280137_(f_96547_, "Logic Timer", x + w / 2, y + 5, TEXT_MAIN);

        // Delay value
        g.m_280137_(f_96547_, currentDelay + " ticks", x + w / 2, y + 30, ACCENT);
        // Converts ticks at 20 per second and shows two decimals, so 30 ticks reads 1.50s.
        g.m_280137_(f_96547_, String.format("%.2fs", currentDelay / 20.0),
                x + w / 2, y + 42, TEXT_DIM);

        // Sub-labels
        g.m_280137_(f_96547_, "Current Output Mode:", x + w / 2, y + 94, TEXT_DIM);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {
        // No inventory labels needed
    }
}
