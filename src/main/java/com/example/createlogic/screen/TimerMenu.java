/*
 * Carries a timer block's position, delay in ticks and mode into a menu with no slots. The
 * block-entity constructor keeps the block and copies its values. The buffer constructor reads a
 * position and then two ints in the order delay, mode, and holds no block. The values are final,
 * so the screen works from the snapshot taken when the menu was built. The validity check uses the
 * block only when one is held.
 */
package com.example.createlogic.screen;

import com.example.createlogic.blockentity.TimerBlockEntity;
import com.example.createlogic.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/**
 * Container for the Logic Timer block-entity GUI.
 * <p>
 * Synced data:
 *   • delayTicks – current configured delay (int)
 *   • mode       – 0=PULSE, 1=CONSTANT, 2=TOGGLE (int)
 */
public class TimerMenu extends AbstractContainerMenu {

    private final TimerBlockEntity blockEntity;
    private final BlockPos blockPos;
    private final int delayTicks;
    /**
     * Stored exactly as given; nothing in this class limits it to 0..2.
     */
    private final int mode;

    /** Server-side constructor */
    public TimerMenu(int containerId, Inventory playerInv, TimerBlockEntity be) {
        super(ModMenuTypes.TIMER_MENU.get(), containerId);
        this.blockEntity = be;
        this.blockPos    = be.m_58899_();   // getBlockPos()
        this.delayTicks  = be.getDelayTicks();
        this.mode        = be.getMode();
    }

    /** Client-side constructor (reads the synced buffer) */
    public TimerMenu(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        super(ModMenuTypes.TIMER_MENU.get(), containerId);
        this.blockEntity = null;
        this.blockPos    = buf.m_130135_();
        // The read order must match the write order: delay before mode.
        this.delayTicks  = buf.readInt();
        this.mode        = buf.readInt();
    }

    public BlockPos getBlockPos() { return blockPos; }
    public int      getDelayTicks() { return delayTicks; }
    public int      getMode()        { return mode; }
    public boolean  hasBlockEntity() { return blockEntity != null; }
    public TimerBlockEntity getBlockEntity() { return blockEntity; }


    @Override
    public boolean m_6875_(Player player) {
        // The instance built from the buffer holds no block, so it is always valid.
        if (blockEntity == null) return true;
        // A block with no level fails here before the level is passed on to build the access.
        return blockEntity.m_58904_() != null && AbstractContainerMenu.m_38889_(
                ContainerLevelAccess.m_39289_(blockEntity.m_58904_(),
                        blockEntity.m_58899_()),
                player,
                blockEntity.m_58900_().m_60734_());
    }

    /**
     * Called when the player shift-clicks a slot. Since we have no slots,
     * just return an empty stack.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
