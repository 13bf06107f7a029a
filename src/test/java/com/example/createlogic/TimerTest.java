/*
 * Drives the timer block and the pulse generator at the origin through TestHost: it powers the
 * back side, steps level ticks, and reads the signal given to the front neighbour and the block's
 * ACTIVE property. Each test method gets its own TestHost and level, because JUnit makes a new
 * instance per method. Mode numbers 0, 1 and 2 are the pulse, delay and toggle cases that the test
 * names give.
 */
package com.example.createlogic;

import static com.example.createlogic.TestHost.BACK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.createlogic.block.TimerBlock;
import com.example.createlogic.blockentity.TimerBlockEntity;
import com.example.createlogic.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

/** Jobs 5 and 7: the Logic Timer's three modes and the Pulse Generator, over server ticks. */
class TimerTest {
    private final TestHost host = new TestHost();
    private final BlockPos pos = new BlockPos(0, 0, 0);

    /**
     * Sets the delay and the mode before any power arrives. The cast needs the placed block to
     * have made a TimerBlockEntity at pos.
     */
    private TimerBlockEntity timer(int delay, int mode) {
        host.place(ModBlocks.TIMER_BLOCK.get(), pos);
        TimerBlockEntity timer = (TimerBlockEntity) host.level.m_7702_(pos);
        timer.setDelayTicks(delay);
        timer.setMode(mode);
        return timer;
    }

    private boolean active(TimerBlockEntity timer) {
        return timer.m_58900_().m_61143_(TimerBlock.ACTIVE);
    }

    @Test
    void pulseModeGivesOneTickOfOutputAfterTheDelay() {
        TimerBlockEntity timer = timer(3, 0);
        host.power(pos, BACK);
        assertTrue(active(timer));
        // With delay 3, the timer is ACTIVE as soon as power arrives, gives 0 for two ticks, then
        // 15 on the third as ACTIVE clears. It falls back to 0 one tick later and stays there
        // while the input stays high.
        host.tick(2);
        assertEquals(0, host.output(pos));
        assertTrue(active(timer));
        host.tick(1);
        assertEquals(15, host.output(pos));
        assertFalse(active(timer));
        host.tick(1);
        assertEquals(0, host.output(pos));
        host.tick(5);
        assertEquals(0, host.output(pos));
    }

    @Test
    void delayModeHoldsUntilTheInputGoesLowAndALowInputCancels() {
        timer(2, 1);
        host.power(pos, BACK);
        host.tick(2);
        assertEquals(15, host.output(pos));
        host.tick(10);
        assertEquals(15, host.output(pos));
        // No tick runs between removing the source and the check, so the output must drop during
        // the neighbour change itself.
        host.unpower(pos, BACK);
        assertEquals(0, host.output(pos));

        host.power(pos, BACK);
        host.tick(1);
        // The input goes low after only one of the two delay ticks, so ACTIVE must already be
        // clear and no output may follow later.
        host.unpower(pos, BACK);
        TimerBlockEntity timer = (TimerBlockEntity) host.level.m_7702_(pos);
        assertFalse(active(timer));
        host.tick(5);
        assertEquals(0, host.output(pos));
    }

    @Test
    void toggleModeFlipsTheOutputOnEachTrigger() {
        timer(1, 2);
        host.power(pos, BACK);
        host.tick(3);
        assertEquals(15, host.output(pos));
        // With delay 1, the first rising edge sets 15 and the falling edge leaves it at 15; only
        // the next rising edge turns it off.
        host.unpower(pos, BACK);
        host.tick(3);
        assertEquals(15, host.output(pos));
        host.power(pos, BACK);
        host.tick(3);
        assertEquals(0, host.output(pos));
    }

    @Test
    void lampBeyondTheBlockInFrontHearsEachOutputFlip() {
        // A plain block stands between the timer and the lamp, so each change must reach the lamp
        // through that block.
        TestHost.Lamp lamp = host.lampBeyond(pos);
        timer(1, 0);
        host.power(pos, BACK);
        host.tick(2);
        // Delay 1 in pulse mode turns on after one tick and off after the next: two updates.
        assertEquals(2, lamp.updates, "timer on and off");
        // The generator goes at the timer's position, and the source is removed and placed again
        // to make a fresh rising edge. After one tick the count must have risen by exactly two.
        host.place(ModBlocks.PULSE_GENERATOR.get(), pos);
        host.unpower(pos, BACK);
        host.power(pos, BACK);
        host.tick(1);
        assertEquals(4, lamp.updates, "pulse generator on and off");
    }

    @Test
    void delayIsKeptAtOneOrMore() {
        // The delay starts at 5, so a reading of 1 can only come from the clamp, for zero and for
        // a negative value alike.
        TimerBlockEntity timer = timer(5, 0);
        timer.setDelayTicks(0);
        assertEquals(1, timer.getDelayTicks());
        timer.setDelayTicks(-7);
        assertEquals(1, timer.getDelayTicks());
    }

    @Test
    void pulseGeneratorGivesOneTickOfOutputOnARisingEdge() {
        host.place(ModBlocks.PULSE_GENERATOR.get(), pos);
        host.power(pos, BACK);
        // The pulse appears at once, without a tick, and ends after one tick even though the input
        // stays high.
        assertEquals(15, host.output(pos));
        host.tick(1);
        assertEquals(0, host.output(pos));
        host.tick(3);
        assertEquals(0, host.output(pos));
    }

    @Test
    void pulseGeneratorIgnoresASecondRisingEdgeWhileThePulseIsPending() {
        host.place(ModBlocks.PULSE_GENERATOR.get(), pos);
        // Both rising edges come before any tick. The zeros after one and four ticks require that
        // the second edge starts no new pulse.
        host.power(pos, BACK);
        host.unpower(pos, BACK);
        host.power(pos, BACK);
        host.tick(1);
        assertEquals(0, host.output(pos));
        host.tick(3);
        assertEquals(0, host.output(pos));
    }
}
