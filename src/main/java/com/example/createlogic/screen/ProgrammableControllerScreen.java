/*
 * Edits a programmable controller's expression in a single text box, checks it with
 * LogicEngine.validate on every change and shows the result as a coloured status line. The box
 * starts with the menu's expression and is checked once during setup, so the status is right
 * before the first edit. Saving, by button or by Ctrl+S, sends one UpdateExpressionPacket with the
 * box text and closes the screen; typing sends nothing. Key presses go first to the Ctrl+S check,
 * then to the edit box, then to the superclass.
 */
package com.example.createlogic.screen;

import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.logic.LogicEngine;
import com.example.createlogic.network.ModNetwork;
import com.example.createlogic.network.UpdateExpressionPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * GUI for the programmable controller.
 *
 * Features:
 *  - EditBox for expression input
 *  - Live syntax validation feedback (green = valid, red = error)
 *  - Reference panel explaining input interface mapping
 *  - Save button
 */
@OnlyIn(Dist.CLIENT)
public class ProgrammableControllerScreen extends AbstractContainerScreen<ProgrammableControllerMenu> {

    private static final int BG        = 0xFF1E1E1E;
    private static final int BORDER    = 0xFF3A3A3A;
    private static final int ACCENT    = 0xFFFF6600;
    private static final int TEXT_MAIN = 0xFFFFFFFF;
    private static final int TEXT_DIM  = 0xFF888888;
    private static final int TEXT_OK   = 0xFF55FF55;
    private static final int TEXT_ERR  = 0xFFFF5555;

    private static final int GUI_W = 250;
    private static final int GUI_H = 180;

    /**
     * Built in m_7856_; m_7933_ checks it for null in case a key arrives before it exists.
     */
    private EditBox expressionBox;
    /**
     * Starts as an empty message in the OK colour until onExpressionChanged sets both from the
     * starting text.
     */
    private Component statusMsg = Component.m_237119_();
    private int statusColour = TEXT_OK;

    public ProgrammableControllerScreen(ProgrammableControllerMenu menu,
                                        Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = GUI_W;
        this.f_97727_ = GUI_H;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int x = f_97735_, y = f_97736_;

        // Expression input box
        expressionBox = new EditBox(f_96547_, x + 10, y + 35, GUI_W - 20, 14,
                Component.m_237113_("Expression"));
        // The same limit is passed when the menu reads the expression from the buffer.
        expressionBox.m_94199_(ProgrammableControllerBlockEntity.MAX_EXPRESSION_LENGTH);
        expressionBox.m_94144_(f_97732_.getExpression());
        expressionBox.m_94151_(this::onExpressionChanged);
        m_142416_(expressionBox);
        // The starting expression is validated directly, so the status line reflects it as soon as
        // the screen opens.
        onExpressionChanged(f_97732_.getExpression());

        // Save button
        m_142416_(Button.m_253074_(Component.m_237113_("Save"), btn -> sendExpression())
            .m_252794_(x + GUI_W - 58, y + GUI_H - 26).m_253046_(50, 18).m_253136_());
    }

    private void onExpressionChanged(String text) {
        // Blank text, including text made only of spaces, skips the engine and is reported as
        // always LOW.
        if (text.isBlank()) {
            statusMsg = Component.m_237113_("(empty \u2014 output always LOW)");
            statusColour = TEXT_DIM;
        } else {
            // validate returns null for a valid expression and an error message otherwise; the
            // message is shown after the cross mark.
            String err = LogicEngine.validate(text);
            if (err == null) {
                statusMsg = Component.m_237113_("\u2713  Valid");
                statusColour = TEXT_OK;
            } else {
                statusMsg = Component.m_237113_("\u2717  " + err);
                statusColour = TEXT_ERR;
            }
        }
    }

    /**
     * Sends the box text whether or not it passed validation, including blank text.
     */
    private void sendExpression() {
        ModNetwork.CHANNEL.sendToServer(
            new UpdateExpressionPacket(f_97732_.getBlockPos(), expressionBox.m_94155_())
        );
        m_7379_(); // close screen
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {}

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        m_280273_(g);
        // Uses the GUI_W and GUI_H constants, which are the same values the constructor puts into
        // the size fields.
        int x = f_97735_, y = f_97736_, w = GUI_W, h = GUI_H;

        // Main panel
        g.m_280509_(x, y, x+w, y+h, BG);
        g.m_280509_(x, y, x+w, y+1, BORDER);
        g.m_280509_(x, y+h-1, x+w, y+h, BORDER);
        g.m_280509_(x, y, x+1, y+h, BORDER);
        g.m_280509_(x+w-1, y, x+w, y+h, BORDER);
        // Title bar
        g.m_280509_(x, y, x+w, y+18, ACCENT);

        // Expression box bg
        g.m_280509_(x+8, y+30, x+w-8, y+54, BORDER);
        g.m_280509_(x+9, y+31, x+w-9, y+53, 0xFF111111);

        // Reference panel bg
        g.m_280509_(x+8, y+60, x+w-8, y+62, BORDER); // top border
        g.m_280509_(x+8, y+62, x+w-8, y+115, 0xFF181818);
        // Status panel bg
        g.m_280509_(x+8, y+120, x+w-8, y+122, BORDER);
        g.m_280509_(x+8, y+122, x+w-8, y+148, 0xFF181818);

        // Separator above the save button
        g.m_280509_(x+8, y+152, x+w-8, y+153, BORDER);

        super.m_88315_(g, mx, my, partial);

        // Title
        g.m_280137_(f_96547_, "Programmable Controller", x+w/2, y+6, TEXT_MAIN);

        // Expression label
        g.m_280056_(f_96547_, "Logic Expression:", x+10, y+25, TEXT_DIM, false);

        // Input reference
        String[] vars  = ProgrammableControllerBlockEntity.INPUT_VARS;
        // Face names pair with INPUT_VARS by index, and the loop stops at the shorter array, so a
        // variable past the sixth gets no line.
        String[] faces = {"Back", "Left", "Right", "Top", "Bottom", "Front"};
        g.m_280056_(f_96547_, "Input Interfaces:", x+10, y+68, TEXT_DIM, false);
        for (int i = 0; i < Math.min(vars.length, faces.length); i++) {
            String line = vars[i] + " \u2192 " + faces[i];
            // Three entries per row, 78 pixels apart, with 14 pixels between rows: index 4 lands
            // in column 1 of row 1, at x+96 and y+98.
            g.m_280056_(f_96547_, line, x + 18 + (i % 3) * 78, y + 84 + (i / 3) * 14,
                0xCCCCCC, false);
        }

        // Status
        g.m_280056_(f_96547_, "Validation Status:", x+10, y+128, TEXT_DIM, false);
        // Shows the Component from the last validation in its colour, so each edit is reflected on
        // the next frame.
        g.m_280614_(f_96547_, statusMsg, x+14, y+138, statusColour, false);

        // Hint
        g.m_280056_(f_96547_, "Ctrl+S to save", x+10, y+h-18, TEXT_DIM, false);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {}

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Checked before the edit box sees the key, so Ctrl+S saves even while the player is
        // typing in the box.
        if (keyCode == 83 && (modifiers & 2) != 0) { // Ctrl+S
            sendExpression();
            return true;
        }
        // The edit box gets keys first. While it takes input, only Escape reaches the superclass,
        // so typing a letter such as the inventory key does not close the screen.
        if (expressionBox != null && (expressionBox.m_7933_(keyCode, scanCode, modifiers)
                || keyCode != 256 && expressionBox.m_94204_())) return true;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
