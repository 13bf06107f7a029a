/*
 * Checks the Programmable Controller inside a TestHost level: each of the six sides feeds its own
 * letter, S follows a turning Create shaft, blank or broken expressions give 0 with an error
 * message, output changes reach a lamp in front and re-evaluate on neighbour changes without a
 * tick, the expression is cut to 256 characters, and the expression with its labels survives a
 * buffer round trip. Most checks call setExpression and then tick once, since a new expression is
 * read back only on a tick.
 */
package com.example.createlogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.registry.ModBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Job 13: the Programmable Controller evaluating its expression in a level. */
class ControllerTest {
    private final TestHost host = new TestHost();
    private final BlockPos pos = new BlockPos(0, 0, 0);

    /** A Create shaft: a block whose block entity is a KineticBlockEntity. */
    static class Shaft extends BaseEntityBlock {
        static final Shaft BLOCK = new Shaft();
        /**
         * The factory lambda reads Shaft.TYPE only when a block entity is made, by which point the
         * field is already set.
         */
        static final BlockEntityType<KineticBlockEntity> TYPE = BlockEntityType.Builder
                .m_155273_((pos, state) -> new KineticBlockEntity(Shaft.TYPE, pos, state), BLOCK).m_58966_(null);

        Shaft() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return TYPE.create(pos, state);
        }
    }

    /**
     * Places a fresh controller at the origin and fetches the block entity the placement created.
     */
    private ProgrammableControllerBlockEntity controller() {
        host.place(ModBlocks.PROGRAMMABLE_CONTROLLER.get(), pos);
        return (ProgrammableControllerBlockEntity) host.level.m_7702_(pos);
    }

    @Test
    void eachSideDrivesItsOwnLetter() {
        ProgrammableControllerBlockEntity controller = controller();
        // The two arrays are paired by index: A is the back, B the left, C the right, D up, X down
        // and Y the front.
        String[] letters = {"A", "B", "C", "D", "X", "Y"};
        Direction[] sides = {TestHost.BACK, TestHost.LEFT, TestHost.RIGHT, Direction.UP, Direction.DOWN, TestHost.FRONT};
        // Each side is powered alone and all six letters are tried against it, 36 checks in all;
        // only the letter paired with that side may read 15.
        for (int side = 0; side < sides.length; side++) {
            host.power(pos, sides[side]);
            for (int letter = 0; letter < letters.length; letter++) {
                controller.setExpression(letters[letter]);
                host.tick(1);
                assertEquals(side == letter ? 15 : 0, host.output(pos), letters[letter] + " with " + sides[side]);
            }
            // Unpowering before the next side keeps exactly one side live at a time.
            host.unpower(pos, sides[side]);
        }
    }

    @Test
    void sIsTrueBesideATurningKineticBlockEntityOnly() {
        ProgrammableControllerBlockEntity controller = controller();
        controller.setExpression("S");
        BlockPos shaftPos = pos.m_121945_(Direction.UP);
        host.place(Shaft.BLOCK, shaftPos);
        KineticBlockEntity shaft = (KineticBlockEntity) host.level.m_7702_(shaftPos);
        // 0 and 0.01 give 0 while 0.02 and -8 give 15, so the cut-off lies between 0.01 and 0.02
        // and a negative speed counts as turning.
        float[] speeds = {0f, 0.01f, 0.02f, -8f};
        int[] outputs = {0, 0, 15, 15};
        for (int i = 0; i < speeds.length; i++) {
            shaft.setSpeed(speeds[i]);
            host.tick(1);
            assertEquals(outputs[i], host.output(pos), "speed " + speeds[i]);
        }
    }

    @Test
    void blankAndInvalidExpressionsGiveNoOutput() {
        ProgrammableControllerBlockEntity controller = controller();
        // Only the back, letter A, is powered, so "NOT B" is true and reads 15, while a blank
        // expression reads 0.
        host.power(pos, TestHost.BACK);
        controller.setExpression("NOT B");
        host.tick(1);
        assertEquals(15, host.output(pos));
        controller.setExpression("   ");
        host.tick(1);
        assertEquals(0, host.output(pos));

        // Ticking with "A" first brings the output to 15, so the 0 after the broken expression
        // shows that invalid text pulls the output down.
        controller.setExpression("A");
        host.tick(1);
        controller.setExpression("A OR (B");
        host.tick(1);
        assertEquals(0, host.output(pos));
        assertEquals("Expected 'RPAREN' but got ''", controller.getLastError());
        // A valid expression clears the error at once, but its output still needs the tick below.
        controller.setExpression("A OR B");
        assertNull(controller.getLastError());
        host.tick(1);
        assertEquals(15, host.output(pos));
    }

    @Test
    void lampBeyondTheBlockInFrontHearsTheOutputFlip() {
        // The lamp goes in before the controller so it counts every output change from the start.
        TestHost.Lamp lamp = host.lampBeyond(pos);
        ProgrammableControllerBlockEntity controller = controller();
        controller.setExpression("A");
        host.power(pos, TestHost.BACK);
        assertEquals(1, lamp.updates);
        // "A B" has no operator between its letters; after the tick the lamp counts a second
        // change, dropping from the 15 that "A" gave.
        controller.setExpression("A B");
        host.tick(1);
        assertEquals(2, lamp.updates);
    }

    @Test
    void neighbourChangesReEvaluateWithoutATick() {
        ProgrammableControllerBlockEntity controller = controller();
        // A is the back and C the right: back alone gives 15, and powering the right then makes
        // NOT C false, all without a tick.
        controller.setExpression("A AND NOT C");
        host.power(pos, TestHost.BACK);
        assertEquals(15, host.output(pos));
        host.power(pos, TestHost.RIGHT);
        assertEquals(0, host.output(pos));
    }

    @Test
    void expressionIsCutTo256Characters() {
        ProgrammableControllerBlockEntity controller = controller();
        // Sixty copies of five characters plus "B" make 301 characters, of which the first 256 are
        // kept.
        String expression = "A OR ".repeat(60) + "B";
        controller.setExpression(expression);
        assertEquals(expression.substring(0, 256), controller.getExpression());
    }

    @Test
    void bufferCarriesTheExpressionAndLabels() {
        ProgrammableControllerBlockEntity controller = controller();
        controller.setExpression("A ^ Y");
        // Labels 0 and 5 are set and the rest left as they were; the loop below compares all six,
        // unset ones included.
        controller.setInputLabel(0, "door");
        controller.setInputLabel(5, "lever");
        // An unpooled heap buffer grows as needed, and fromBuffer reads it back from the start in
        // the order writeToBuffer wrote it.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        controller.writeToBuffer(buffer);
        ProgrammableControllerBlockEntity copy =
                ProgrammableControllerBlockEntity.fromBuffer(buffer, pos, controller.m_58900_());
        assertEquals("A ^ Y", copy.getExpression());
        for (int i = 0; i < 6; i++) assertEquals(controller.getInputLabel(i), copy.getInputLabel(i));
    }
}
