/*
 * Opens each settings screen through player use and works its buttons, text box and keys, checking
 * both the rendered text and the block entity the packets update. The timer and counter step their
 * values within limits and cycle their modes; the controller shows a live status line for the
 * typed text and saves on a button or Ctrl+S. Further tests show packets obeyed from eight blocks
 * away or in creative but ignored from nine, and a server tick closing open menus once the player
 * is out of reach or the block is gone.
 */
package com.example.createlogic;

import static com.example.createlogic.TestHost.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.createlogic.blockentity.CounterBlockEntity;
import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.blockentity.TimerBlockEntity;
import com.example.createlogic.registry.ModBlocks;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

/** Jobs 6, 12 and 14: the settings screens, from right-click through the packets to the block entity. */
class ScreenTest {
    private static final int KEY_S = 83;
    private static final int KEY_BACKSPACE = 259;
    private static final int KEY_E = 69;
    private static final int KEY_ESCAPE = 256;
    private static final int CONTROL = 2;

    private final TestHost host = new TestHost();
    private final BlockPos pos = new BlockPos(0, 0, 0);
    /**
     * Three blocks from the origin and not in creative, so this player is within reach for every
     * test.
     */
    private final ServerPlayer player = new ServerPlayer(host.level, new BlockPos(0, 0, 3), false);

    /**
     * The cast to T is unchecked; a caller assigning to the wrong block entity class fails with
     * ClassCastException at its own assignment.
     */
    private <T> T place(Block block) {
        host.place(block, pos);
        @SuppressWarnings("unchecked")
        T blockEntity = (T) host.level.m_7702_(pos);
        return blockEntity;
    }

    /**
     * Clicks the first EditBox to focus it and types; typed text is added to what the box already
     * holds, and orElseThrow fails when no such box exists.
     */
    private static void typeIntoExpressionBox(ServerPlayer player, String text) {
        AbstractWidget box = player.screen.widgets.stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow();
        player.click(box.x + 1, box.y + 1);
        player.type(text);
    }

    @Test
    void timerScreenShowsTheTimerAndSendsItsSettings() {
        TimerBlockEntity timer = place(ModBlocks.TIMER_BLOCK.get());
        timer.setDelayTicks(30);
        player.use(pos);
        List<String> text = player.render();
        // 30 ticks shows as 1.50s, at twenty ticks per second.
        assertTrue(text.containsAll(List.of("Logic Timer", "30 ticks", "1.50s", "Pulse")), text.toString());
        press(player, "+10");
        assertEquals(40, timer.getDelayTicks());
        // Changing the mode leaves the delay at the 40 just set.
        press(player, "Pulse");
        assertEquals(1, timer.getMode());
        assertEquals(40, timer.getDelayTicks());
    }

    @Test
    void timerDelayButtonsStepAndStopAtOne() {
        TimerBlockEntity timer = place(ModBlocks.TIMER_BLOCK.get());
        timer.setDelayTicks(12);
        player.use(pos);
        // From 12: -1 gives 11, +1 gives 12, -10 gives 2, the next -10 stops at 1 rather than -8,
        // -1 stays at 1, and +10 gives 11.
        int[][] steps = {{-1, 11}, {+1, 12}, {-10, 2}, {-10, 1}, {-1, 1}, {+10, 11}};
        for (int[] step : steps) {
            // Positive steps need the "+" added by hand, because an int's text has no sign when
            // positive.
            press(player, (step[0] > 0 ? "+" : "") + step[0]);
            assertEquals(step[1], timer.getDelayTicks());
            assertTrue(player.render().contains(step[1] + " ticks"));
        }
    }

    @Test
    void timerModeButtonCyclesPulseConstantToggle() {
        TimerBlockEntity timer = place(ModBlocks.TIMER_BLOCK.get());
        timer.setMode(2);
        player.use(pos);
        assertTrue(player.render().contains("Toggle"));
        // The button shows the current mode, 0 Pulse, 1 Constant, 2 Toggle, and pressing moves to
        // (mode + 1) % 3: from 2 the presses give 0, 1 and then 2.
        String[] labels = {"Toggle", "Pulse", "Constant"};
        for (int i = 0; i < 3; i++) {
            press(player, labels[i]);
            assertEquals(i, timer.getMode());
            assertTrue(player.render().contains(labels[(i + 1) % 3]));
        }
    }

    @Test
    void counterScreenShowsTheCounterAndSendsItsSettings() {
        CounterBlockEntity counter = place(ModBlocks.COUNTER_BLOCK.get());
        counter.setTargetCount(5);
        // Power, unpower, power gives two rising edges, which the screen shows as a count of 2
        // against target 5.
        host.power(pos, TestHost.BACK);
        host.unpower(pos, TestHost.BACK);
        host.power(pos, TestHost.BACK);
        player.use(pos);
        List<String> text = player.render();
        assertTrue(text.containsAll(List.of("Pulse Counter", "Target: 5", "Current Pulse Count: 2", "Match")),
                text.toString());
        press(player, "+1");
        assertEquals(6, counter.getTargetCount());
        press(player, "Match");
        assertEquals(1, counter.getMode());
        assertTrue(player.render().contains("Analog"));
        press(player, "Analog");
        assertEquals(0, counter.getMode());
    }

    @Test
    void counterTargetButtonsStayWithinOneToHundred() {
        CounterBlockEntity counter = place(ModBlocks.COUNTER_BLOCK.get());
        counter.setTargetCount(95);
        player.use(pos);
        // From 95: +10 stops at 100, +1 stays at 100, -1 gives 99 and -10 gives 89.
        int[][] steps = {{+10, 100}, {+1, 100}, {-1, 99}, {-10, 89}};
        for (int[] step : steps) {
            press(player, (step[0] > 0 ? "+" : "") + step[0]);
            assertEquals(step[1], counter.getTargetCount());
        }
        counter.setTargetCount(5);
        // The screen is reopened after the direct change so it starts from target 5; -10 then
        // stops at 1.
        player.use(pos);
        press(player, "-10");
        assertEquals(1, counter.getTargetCount());
        assertTrue(player.render().contains("Target: 1"));
    }

    @Test
    void controllerScreenShowsTheExpressionAndSavesTheTypedText() {
        ProgrammableControllerBlockEntity controller = place(ModBlocks.PROGRAMMABLE_CONTROLLER.get());
        controller.setExpression("A");
        player.use(pos);
        List<String> text = player.render();
        assertTrue(text.containsAll(List.of("Programmable Controller", "A", "\u2713  Valid")), text.toString());
        // The box already holds "A", so typing " OR B" yields "A OR B".
        typeIntoExpressionBox(player, " OR B");
        press(player, "Save");
        assertEquals("A OR B", controller.getExpression());
        assertNull(player.screen);
        assertNull(player.containerMenu);
    }

    @Test
    void controllerStatusLineFollowsTheTextAndCtrlSSaves() {
        ProgrammableControllerBlockEntity controller = place(ModBlocks.PROGRAMMABLE_CONTROLLER.get());
        player.use(pos);
        assertTrue(player.render().contains("(empty \u2014 output always LOW)"));
        typeIntoExpressionBox(player, "A AND");
        assertTrue(player.render().contains("\u2717  Unexpected token: '' (expected variable or '(')"));
        player.type(" (B");
        assertTrue(player.render().contains("\u2717  Expected 'RPAREN' but got ''"));
        // "A AND (B" loses its last two characters to the backspaces, leaving "A AND " for "B" to
        // complete.
        player.key(KEY_BACKSPACE, 0);
        player.key(KEY_BACKSPACE, 0);
        player.type("B");
        assertTrue(player.render().contains("\u2713  Valid"));
        player.key(KEY_S, CONTROL);
        assertEquals("A AND B", controller.getExpression());
        assertNull(player.screen);
    }

    @Test
    void inventoryKeyStaysWithTheExpressionBoxAndEscapeCloses() {
        place(ModBlocks.PROGRAMMABLE_CONTROLLER.get());
        player.use(pos);
        typeIntoExpressionBox(player, "A");
        // With the box focused, the inventory key is taken as text and the screen stays open.
        player.key(KEY_E, 0);
        assertNotNull(player.screen);
        player.key(KEY_ESCAPE, 0);
        assertNull(player.screen);
    }

    @Test
    void packetsAreObeyedForCreativeOrNearPlayersAndIgnoredFromFarAway() {
        // The three cases are: not creative at distance 8, not creative at 9, and creative at 9.
        boolean[][] cases = {{false, true}, {false, false}, {true, false}};
        for (boolean[] c : cases) {
            boolean creative = c[0];
            boolean near = c[1];
            ServerPlayer sender = new ServerPlayer(host.level, new BlockPos(0, 0, near ? 8 : 9), creative);
            boolean obeyed = creative || near;

            // Each case places fresh blocks, so the timer delay and counter target start at 1 and
            // the expression is empty; a change only appears when the packet is obeyed.
            TimerBlockEntity timer = place(ModBlocks.TIMER_BLOCK.get());
            sender.use(pos);
            press(sender, "+1");
            assertEquals(obeyed ? 2 : 1, timer.getDelayTicks());

            CounterBlockEntity counter = place(ModBlocks.COUNTER_BLOCK.get());
            sender.use(pos);
            press(sender, "+1");
            assertEquals(obeyed ? 2 : 1, counter.getTargetCount());

            ProgrammableControllerBlockEntity controller = place(ModBlocks.PROGRAMMABLE_CONTROLLER.get());
            sender.use(pos);
            typeIntoExpressionBox(sender, "A");
            press(sender, "Save");
            assertEquals(obeyed ? "A" : "", controller.getExpression());
        }
    }

    @Test
    void serverTickClosesTimerAndControllerMenusOutOfReach() {
        for (Block block : new Block[]{ModBlocks.TIMER_BLOCK.get(), ModBlocks.PROGRAMMABLE_CONTROLLER.get()}) {
            place(block);
            player.moveTo(new BlockPos(0, 0, 3));
            player.use(pos);
            // The menu survives a tick at distance 8 and is closed, screen included, by the tick
            // at distance 9.
            player.moveTo(new BlockPos(0, 0, 8));
            host.tick(1);
            assertNotNull(player.containerMenu);
            player.moveTo(new BlockPos(0, 0, 9));
            host.tick(1);
            assertNull(player.containerMenu);
            assertNull(player.screen);

            player.moveTo(new BlockPos(0, 0, 3));
            player.use(pos);
            // Removing the block closes the menu on the next tick even with the player within
            // reach.
            host.level.remove(pos);
            host.tick(1);
            assertNull(player.containerMenu);
        }
    }
}
