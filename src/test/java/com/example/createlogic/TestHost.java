package com.example.createlogic;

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
 * The mod loaded once through its start class, and a level to place blocks in. Blocks are placed
 * by a player facing north, so FACING is SOUTH: back is north, front south, left east, right west.
 */
public class TestHost {
    public static final Direction BACK = Direction.NORTH;
    public static final Direction FRONT = Direction.SOUTH;
    public static final Direction LEFT = Direction.EAST;
    public static final Direction RIGHT = Direction.WEST;
    public static final Block SOURCE = new PowerSource();

    private static boolean loaded;

    /** A power source: 15 toward every side. */
    static class PowerSource extends Block {
        PowerSource() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return 15;
        }
    }

    /** A lamp that counts the neighbour updates it hears. */
    static class Lamp extends Block {
        int updates;

        Lamp() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
            updates++;
        }
    }

    public final Level level = new Level();

    public TestHost() {
        load();
    }

    public static synchronized void load() {
        if (loaded) return;
        try {
            FMLJavaModLoadingContext.load(CreateLogic.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        loaded = true;
    }

    public void place(Block block, BlockPos pos) {
        level.place(block, pos, Direction.NORTH);
    }

    public void power(BlockPos pos, Direction side) {
        place(SOURCE, pos.m_121945_(side));
    }

    public void unpower(BlockPos pos, Direction side) {
        level.remove(pos.m_121945_(side));
    }

    /** The signal the block gives its front neighbour. */
    public int output(BlockPos pos) {
        return level.m_277185_(pos, FRONT.m_122424_());
    }

    /** Clicks the open screen's widget whose label reads {@code label}. */
    public static void press(ServerPlayer player, String label) {
        AbstractWidget widget = player.screen.widgets.stream()
                .filter(w -> w.message.getString().equals(label)).findFirst().orElseThrow();
        player.click(widget.x + 1, widget.y + 1);
    }

    /** Puts a solid block in front of the block at {@code pos} and a lamp beyond it. */
    public Lamp lampBeyond(BlockPos pos) {
        Lamp lamp = new Lamp();
        place(new Block(BlockBehaviour.Properties.m_284310_()), pos.m_121945_(FRONT));
        place(lamp, pos.m_121945_(FRONT).m_121945_(FRONT));
        return lamp;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
