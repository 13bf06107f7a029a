/*
 * Drives the memory blocks in a TestHost level through power sources and player use, with no
 * ticks: the Memory Cell acts on rising edges with reset winning when both rise, the SR Latch
 * follows its levels and holds its output, the D Flip-Flop copies its back input on each rising
 * left edge, and the Pulse Counter counts back-side edges in match or analog mode. A lamp test
 * places each block over the last at one spot and counts output changes as they add up.
 */
package com.example.createlogic;

import static com.example.createlogic.TestHost.BACK;
import static com.example.createlogic.TestHost.LEFT;
import static com.example.createlogic.TestHost.RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.createlogic.blockentity.CounterBlockEntity;
import com.example.createlogic.registry.ModBlocks;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Jobs 8 to 11: Memory Cell, SR Latch, D Flip-Flop and Pulse Counter driven by power sources. */
class MemoryBlocksTest {
    private final TestHost host = new TestHost();
    private final BlockPos pos = new BlockPos(0, 0, 0);

    /**
     * One rising and one falling edge with no tick between; blocks that act on edges see the rise
     * first.
     */
    private void pulse(Direction side) {
        host.power(pos, side);
        host.unpower(pos, side);
    }

    /**
     * Mode 0 gives 15 only when the count equals the target, and mode 1 gives the count itself as
     * the signal.
     */
    private CounterBlockEntity counter(int target, int mode) {
        host.place(ModBlocks.COUNTER_BLOCK.get(), pos);
        CounterBlockEntity counter = (CounterBlockEntity) host.level.m_7702_(pos);
        counter.setTargetCount(target);
        counter.setMode(mode);
        return counter;
    }

    @Test
    void memoryCellIsSetAtTheBackResetOnTheLeftAndToggledByHand() {
        host.place(ModBlocks.MEMORY_CELL.get(), pos);
        pulse(BACK);
        assertEquals(15, host.output(pos));
        pulse(LEFT);
        assertEquals(0, host.output(pos));
        ServerPlayer player = new ServerPlayer(host.level, new BlockPos(0, 0, 2), false);
        // Each use flips the cell and sends the player one message, so two uses give ON then OFF.
        player.use(pos);
        assertEquals(15, host.output(pos));
        player.use(pos);
        assertEquals(0, host.output(pos));
        assertEquals(List.of("Memory Cell: ON", "Memory Cell: OFF"),
                player.messages.stream().map(Component::getString).toList());
    }

    @Test
    void memoryCellActsOnRisingEdgesOnlyAndResetWinsWhenBothRise() {
        host.place(ModBlocks.MEMORY_CELL.get(), pos);
        host.power(pos, BACK);
        // Back stays powered while the toggle drops the cell from 15 to 0, so the line after it
        // shows the right side does not set it.
        new ServerPlayer(host.level, pos, false).use(pos);
        host.power(pos, RIGHT);
        assertEquals(0, host.output(pos));
        host.unpower(pos, BACK);
        // The reset source goes in without telling neighbours, so both inputs rise in one update.
        host.level.m_7731_(pos.m_121945_(LEFT), TestHost.SOURCE.m_49966_(), 2);
        host.power(pos, BACK);
        assertEquals(0, host.output(pos));
    }

    @Test
    void srLatchIsSetAtTheBackResetOnTheRightAndKeepsItsOutput() {
        host.place(ModBlocks.SR_LATCH.get(), pos);
        pulse(BACK);
        assertEquals(15, host.output(pos));
        // Holding reset gives 0 even once set is high again; releasing reset with set still high
        // brings 15 back, and the 15 then stays after set drops.
        host.power(pos, RIGHT);
        assertEquals(0, host.output(pos));
        host.power(pos, BACK);
        assertEquals(0, host.output(pos));
        host.unpower(pos, RIGHT);
        assertEquals(15, host.output(pos));
        host.unpower(pos, BACK);
        assertEquals(15, host.output(pos));
    }

    @Test
    void dFlipFlopCopiesDOnEachRisingClockEdgeOnly() {
        host.place(ModBlocks.D_FLIP_FLOP.get(), pos);
        // Back is the data input and left the clock: data alone gives 0, and the output changes
        // only when the clock rises.
        host.power(pos, BACK);
        assertEquals(0, host.output(pos));
        host.power(pos, LEFT);
        assertEquals(15, host.output(pos));
        host.unpower(pos, BACK);
        assertEquals(15, host.output(pos));
        host.unpower(pos, LEFT);
        // The clock was low again before this pulse, so its rise copies the now unpowered back and
        // the output reads 0.
        pulse(LEFT);
        assertEquals(0, host.output(pos));
    }

    @Test
    void lampBeyondTheBlockInFrontHearsEachOutputFlip() {
        TestHost.Lamp lamp = host.lampBeyond(pos);
        host.place(ModBlocks.MEMORY_CELL.get(), pos);
        pulse(BACK);
        assertEquals(1, lamp.updates, "memory cell");
        host.place(ModBlocks.SR_LATCH.get(), pos);
        pulse(BACK);
        assertEquals(2, lamp.updates, "SR latch");
        // A target of 1 in match mode reaches its target on the first pulse, giving the third lamp
        // change.
        counter(1, 0);
        pulse(BACK);
        assertEquals(3, lamp.updates, "counter");
        host.place(ModBlocks.D_FLIP_FLOP.get(), pos);
        host.power(pos, BACK);
        host.power(pos, LEFT);
        assertEquals(4, lamp.updates, "D flip-flop");
    }

    @Test
    void counterMatchesItsTargetAndWrapsAfterIt() {
        counter(3, 0);
        // With target 3 the count runs 1, 2, 3, 0, 1, 2, 3: 15 on reaching the target, and the
        // next pulse wraps to 0.
        int[] expected = {0, 0, 15, 0, 0, 0, 15};
        for (int output : expected) {
            pulse(BACK);
            assertEquals(output, host.output(pos));
        }
        CounterBlockEntity counter = (CounterBlockEntity) host.level.m_7702_(pos);
        assertEquals(3, counter.getCurrentCount());
        pulse(RIGHT);
        assertEquals(0, counter.getCurrentCount());
    }

    @Test
    void counterResetWinsOverAClockEdgeInTheSameUpdate() {
        CounterBlockEntity counter = counter(5, 0);
        // One pulse leaves the count at 1; with reset already high the rising back edge does not
        // add, and releasing reset leaves 0.
        pulse(BACK);
        host.power(pos, RIGHT);
        host.power(pos, BACK);
        assertEquals(0, counter.getCurrentCount());
        host.unpower(pos, RIGHT);
        assertEquals(0, counter.getCurrentCount());
    }

    @Test
    void counterInAnalogModeGivesTheCountCappedAtFifteen() {
        CounterBlockEntity counter = counter(40, 1);
        // Pulses 1 to 15 give outputs 1 to 15; the sixteenth puts the count back to 0 although the
        // target is 40.
        for (int i = 1; i <= 15; i++) {
            pulse(BACK);
            assertEquals(i, host.output(pos));
        }
        pulse(BACK);
        assertEquals(0, counter.getCurrentCount());
        assertEquals(0, host.output(pos));
    }

    @Test
    void settingTheModeClampsTheCount() {
        CounterBlockEntity counter = counter(40, 0);
        // Twenty pulses in match mode leave the count at 20; switching to analog clamps it to 15
        // and the output follows at once.
        for (int i = 0; i < 20; i++) pulse(BACK);
        counter.setMode(1);
        assertEquals(15, counter.getCurrentCount());
        assertEquals(15, host.output(pos));
    }
}
