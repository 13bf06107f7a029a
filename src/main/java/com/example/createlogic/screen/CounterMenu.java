/*
 * Carries a counter block's position, current count, target count and mode into a menu that has no
 * slots. The block-entity constructor copies the four values once. The buffer constructor reads a
 * position and then three ints in the order current, target, mode, so whatever writes that buffer
 * must use the same order. All four fields are final, so later changes on the block do not show up
 * in an open menu.
 */
package com.example.createlogic.screen;

import com.example.createlogic.blockentity.CounterBlockEntity;
import com.example.createlogic.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class CounterMenu extends AbstractContainerMenu {

    private final BlockPos blockPos;
    private final int currentCount;
    private final int targetCount;
    private final int mode;

    public CounterMenu(int id, Inventory inv, CounterBlockEntity be) {
        super(ModMenuTypes.COUNTER_MENU.get(), id);
        this.blockPos   = be.m_58899_();
        this.currentCount = be.getCurrentCount();
        this.targetCount  = be.getTargetCount();
        this.mode         = be.getMode();
    }

    public CounterMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(ModMenuTypes.COUNTER_MENU.get(), id);
        this.blockPos     = buf.m_130135_();
        this.currentCount = buf.readInt();
        this.targetCount  = buf.readInt();
        this.mode         = buf.readInt();
    }

    public BlockPos getBlockPos()   { return blockPos; }
    public int getCurrentCount()    { return currentCount; }
    public int getTargetCount()     { return targetCount; }
    public int getMode()            { return mode; }

    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
    /**
     * Always true, because the menu keeps no reference to the block and so has nothing to check
     * the player against.
     */
    @Override public boolean m_6875_(Player player) { return true; }
}
