/*
 * Checks the logic gates in a TestHost level purely through neighbour updates, with no ticks: AND,
 * OR and XOR against all four input pairs on their left and right, NOT against its back, that
 * output leaves only through the front, that a gate placed against live inputs is right at once,
 * that one gate can drive another, and that a lamp beyond the front hears an output flip.
 */
package com.example.createlogic;

import static com.example.createlogic.TestHost.BACK;
import static com.example.createlogic.TestHost.FRONT;
import static com.example.createlogic.TestHost.LEFT;
import static com.example.createlogic.TestHost.RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.createlogic.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

/** Jobs 3 and 4: the gates in a level, fed by power sources and by each other. */
class GateTest {
    private final TestHost host = new TestHost();
    private final BlockPos pos = new BlockPos(0, 0, 0);

    /**
     * Sets both sides on every call, powering or unpowering each, so the result does not depend on
     * the previous call.
     */
    private void inputs(boolean a, boolean b) {
        if (a) host.power(pos, LEFT); else host.unpower(pos, LEFT);
        if (b) host.power(pos, RIGHT); else host.unpower(pos, RIGHT);
    }

    /**
     * The four expected outputs are for (A, B) = (off, off), (off, on), (on, off) and (on, on), A
     * on the left and B on the right.
     */
    private void assertRule(Block gate, int ff, int ft, int tf, int tt) {
        // Each call places its gate over whatever stood at pos; the first inputs call then clears
        // the sources the previous rule left powered.
        host.place(gate, pos);
        inputs(false, false);
        assertEquals(ff, host.output(pos));
        inputs(false, true);
        assertEquals(ft, host.output(pos));
        inputs(true, false);
        assertEquals(tf, host.output(pos));
        inputs(true, true);
        assertEquals(tt, host.output(pos));
    }

    @Test
    void andOrXorFollowTheirRuleOnNeighbourChanges() {
        assertRule(ModBlocks.AND_GATE.get(), 0, 0, 0, 15);
        assertRule(ModBlocks.OR_GATE.get(), 0, 15, 15, 15);
        assertRule(ModBlocks.XOR_GATE.get(), 0, 15, 15, 0);
    }

    @Test
    void notGateInvertsItsBackInput() {
        host.place(ModBlocks.NOT_GATE.get(), pos);
        // With nothing at its back the NOT gate reads 15 straight after placing.
        assertEquals(15, host.output(pos));
        host.power(pos, BACK);
        assertEquals(0, host.output(pos));
        host.unpower(pos, BACK);
        assertEquals(15, host.output(pos));
    }

    @Test
    void outputIsGivenAtTheFrontOnly() {
        host.place(ModBlocks.OR_GATE.get(), pos);
        inputs(true, false);
        // Of all six query directions, only FRONT.m_122424_() may read 15.
        for (Direction toward : Direction.values()) {
            assertEquals(toward == FRONT.m_122424_() ? 15 : 0, host.level.m_277185_(pos, toward), toward.name());
        }
    }

    @Test
    void gatePlacedAgainstLiveInputsIsRightAtOnce() {
        // Both sources exist before the gate does, so the 15 can only come from the gate reading
        // its inputs when placed.
        inputs(true, true);
        host.place(ModBlocks.AND_GATE.get(), pos);
        assertEquals(15, host.output(pos));
        host.power(pos.m_121945_(Direction.UP), BACK);
        host.place(ModBlocks.NOT_GATE.get(), pos.m_121945_(Direction.UP));
        assertEquals(0, host.output(pos.m_121945_(Direction.UP)));
    }

    @Test
    void gateFollowsAnotherGateThroughNeighbourUpdates() {
        // A NOT gate on the AND gate's left, its front toward the AND gate, feeds input A.
        BlockPos not = pos.m_121945_(LEFT);
        host.place(ModBlocks.AND_GATE.get(), pos);
        host.level.place(ModBlocks.NOT_GATE.get(), not, LEFT);
        // The NOT gate has no input yet, so it feeds 15 into A; with B powered the AND gate reads
        // 15.
        host.power(pos, RIGHT);
        assertEquals(15, host.output(pos));
        // A source behind the NOT gate turns it off, and the AND gate follows to 0; removing the
        // source brings both back.
        host.place(TestHost.SOURCE, not.m_121945_(LEFT));
        assertEquals(0, host.output(pos));
        host.level.remove(not.m_121945_(LEFT));
        assertEquals(15, host.output(pos));
    }

    @Test
    void lampBeyondTheBlockInFrontHearsTheOutputFlip() {
        Block[] gates = {ModBlocks.OR_GATE.get(), ModBlocks.NOT_GATE.get()};
        Direction[] inputs = {LEFT, BACK};
        for (int i = 0; i < gates.length; i++) {
            // Gates go two blocks apart vertically, so each has its own position and its own lamp
            // to count.
            BlockPos gate = new BlockPos(0, 2 * i, 0);
            host.place(gates[i], gate);
            TestHost.Lamp lamp = host.lampBeyond(gate);
            host.power(gate, inputs[i]);
            assertEquals(1, lamp.updates, "lamp in front of gate " + i);
        }
    }
}
