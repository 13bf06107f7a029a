/*
 * Runs the mod outside a game: loading it through its start class, building a level, reading an
 * AND gate's output for all four states of two power sources at its east and west, then opening a
 * Programmable Controller's screen as a player, typing an expression, saving it and printing the
 * output after one tick. The gate at the origin and the controller ten blocks east are far enough
 * apart that the controller's source is not a neighbour of the gate. Results are only printed, not
 * checked.
 */
package com.example.createlogic.example;

import com.example.createlogic.CreateLogic;
import com.example.createlogic.registry.ModBlocks;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The host's part in one short run: loads the mod, feeds an AND gate from two power sources, then
 * programs a controller through its screen. Blocks are placed by a player facing north, so each
 * output is the signal that the block gives its south neighbour (toward north).
 */
public class Example {

    /** A power source: 15 toward every side. */
    static class PowerSource extends Block {
        PowerSource() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        /**
         * Returns 15 whatever the state, position or direction, so any neighbour reading this
         * block sees full power.
         */
        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return 15;
        }
    }

    public static void main(String[] args) throws Exception {
        // Loading runs the CreateLogic constructor, which hooks the registers onto the bus; the
        // ModBlocks lookups below come after it.
        FMLJavaModLoadingContext.load(CreateLogic.class);
        Level level = new Level();
        Block source = new PowerSource();

        BlockPos gate = new BlockPos(0, 0, 0);
        level.place(ModBlocks.AND_GATE.get(), gate, Direction.NORTH);
        BlockPos inputA = gate.m_121945_(Direction.EAST);
        BlockPos inputB = gate.m_121945_(Direction.WEST);
        // The nested loops walk the pairs false/false, false/true, true/false, true/true; each
        // pass either places or removes both sources, so no source from the pass before is left
        // standing.
        for (boolean a : new boolean[]{false, true}) {
            for (boolean b : new boolean[]{false, true}) {
                if (a) level.place(source, inputA, Direction.NORTH); else level.remove(inputA);
                if (b) level.place(source, inputB, Direction.NORTH); else level.remove(inputB);
                System.out.println("AND gate, A=" + a + " B=" + b + ": output "
                        + level.m_277185_(gate, Direction.NORTH));
            }
        }

        BlockPos controller = new BlockPos(10, 0, 0);
        level.place(ModBlocks.PROGRAMMABLE_CONTROLLER.get(), controller, Direction.NORTH);
        // Only the controller's north side gets a source; the printed line below calls that input
        // A, and B stays unpowered.
        level.place(source, controller.m_121945_(Direction.NORTH), Direction.NORTH);
        // The player stands one block west of the controller and is not in creative, so its screen
        // actions come from close by.
        ServerPlayer player = new ServerPlayer(level, controller.m_121945_(Direction.WEST), false);
        player.use(controller);
        String expression = "A AND NOT B";
        // Widget 0 is taken as the expression box and widget 1 as the save button; clicking one
        // pixel inside each one's corner lands on it.
        AbstractWidget box = player.screen.widgets.get(0);
        player.click(box.x + 1, box.y + 1);
        player.type(expression);
        AbstractWidget save = player.screen.widgets.get(1);
        player.click(save.x + 1, save.y + 1);
        // One tick lets the controller evaluate the saved expression before its output is read.
        level.tick();
        System.out.println("Controller \"" + expression + "\" with A on: output "
                + level.m_277185_(controller, Direction.NORTH));
    }
}
