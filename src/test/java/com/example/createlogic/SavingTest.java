/*
 * Checks that each block entity keeps its state through a level reload. Every kind is first pushed
 * away from a freshly placed state by settings and powered sides, then its saved tag must match
 * the tag of the new instance made by reload. A second test shows a timer and a counter carrying
 * on after a reload from where they stopped rather than starting over.
 */
package com.example.createlogic;

import static com.example.createlogic.TestHost.BACK;
import static com.example.createlogic.TestHost.LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.example.createlogic.blockentity.CounterBlockEntity;
import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.blockentity.TimerBlockEntity;
import com.example.createlogic.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.Test;

/** Job 16: each block entity's saved state comes back in a fresh one after a reload. */
class SavingTest {
    private final TestHost host = new TestHost();

    /**
     * The fresh instance must be a different object, and equal tags show the reload restored
     * everything save had written.
     */
    private void assertReloadKeepsState(BlockPos pos) {
        BlockEntity before = host.level.m_7702_(pos);
        CompoundTag saved = before.save();
        host.level.reload(pos);
        assertNotSame(before, host.level.m_7702_(pos));
        assertEquals(saved, host.level.m_7702_(pos).save());
    }

    @Test
    void everyBlockEntityKeepsItsStateThroughAReload() {
        BlockPos timer = new BlockPos(0, 0, 0);
        // Each block sits ten blocks apart on the x axis, so no block's sources power another
        // block.
        host.place(ModBlocks.TIMER_BLOCK.get(), timer);
        ((TimerBlockEntity) host.level.m_7702_(timer)).setDelayTicks(7);
        ((TimerBlockEntity) host.level.m_7702_(timer)).setMode(2);
        host.power(timer, BACK);

        BlockPos generator = new BlockPos(10, 0, 0);
        host.place(ModBlocks.PULSE_GENERATOR.get(), generator);
        host.power(generator, BACK);

        BlockPos cell = new BlockPos(20, 0, 0);
        host.place(ModBlocks.MEMORY_CELL.get(), cell);
        host.power(cell, BACK);
        host.power(cell, LEFT);

        BlockPos latch = new BlockPos(30, 0, 0);
        host.place(ModBlocks.SR_LATCH.get(), latch);
        host.power(latch, BACK);

        BlockPos flipFlop = new BlockPos(40, 0, 0);
        host.place(ModBlocks.D_FLIP_FLOP.get(), flipFlop);
        host.power(flipFlop, LEFT);

        BlockPos counter = new BlockPos(50, 0, 0);
        host.place(ModBlocks.COUNTER_BLOCK.get(), counter);
        ((CounterBlockEntity) host.level.m_7702_(counter)).setTargetCount(9);
        ((CounterBlockEntity) host.level.m_7702_(counter)).setMode(1);
        host.power(counter, BACK);

        BlockPos controller = new BlockPos(60, 0, 0);
        host.place(ModBlocks.PROGRAMMABLE_CONTROLLER.get(), controller);
        ((ProgrammableControllerBlockEntity) host.level.m_7702_(controller)).setExpression("A xor B");
        ((ProgrammableControllerBlockEntity) host.level.m_7702_(controller)).setInputLabel(2, "lamp");

        // The expression and label are read back after the loop as well, checking the reloaded
        // controller's getters and not just its tag.
        for (BlockPos pos : new BlockPos[]{timer, generator, cell, latch, flipFlop, counter, controller}) {
            assertReloadKeepsState(pos);
        }
        assertEquals("A xor B", ((ProgrammableControllerBlockEntity) host.level.m_7702_(controller)).getExpression());
        assertEquals("lamp", ((ProgrammableControllerBlockEntity) host.level.m_7702_(controller)).getInputLabel(2));
    }

    @Test
    void reloadedBlockEntitiesGoOnFromTheirState() {
        // With a delay of 4, two ticks pass before the reload and two after: 0 after the third
        // tick and 15 after the fourth show the elapsed ticks survived.
        BlockPos timer = new BlockPos(0, 0, 0);
        host.place(ModBlocks.TIMER_BLOCK.get(), timer);
        ((TimerBlockEntity) host.level.m_7702_(timer)).setDelayTicks(4);
        host.power(timer, BACK);
        host.tick(2);
        host.level.reload(timer);
        host.tick(1);
        assertEquals(0, host.output(timer));
        host.tick(1);
        assertEquals(15, host.output(timer));

        BlockPos counter = new BlockPos(10, 0, 0);
        host.place(ModBlocks.COUNTER_BLOCK.get(), counter);
        ((CounterBlockEntity) host.level.m_7702_(counter)).setTargetCount(2);
        // The first rising edge counts 1 before the reload; after it, dropping and raising the
        // back gives a second edge, and reaching target 2 gives 15 only if the count was kept.
        host.power(counter, BACK);
        host.level.reload(counter);
        host.unpower(counter, BACK);
        host.power(counter, BACK);
        assertEquals(15, host.output(counter));
    }
}
