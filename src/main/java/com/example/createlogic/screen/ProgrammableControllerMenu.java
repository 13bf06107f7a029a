/*
 * Carries a programmable controller's position, its logic expression and one label per input
 * variable into a menu with no slots. The block-entity constructor keeps a reference to the block
 * and copies its values. The buffer constructor reads the position, then the expression with
 * MAX_EXPRESSION_LENGTH as its limit, then INPUT_VARS.length labels with a limit of 16 each, and
 * it holds no block. The validity check uses the block when one is held and otherwise always
 * passes, so only the instance built from a block entity makes a real check.
 */
package com.example.createlogic.screen;

import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;
import com.example.createlogic.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class ProgrammableControllerMenu extends AbstractContainerMenu {

    private final ProgrammableControllerBlockEntity blockEntity;
    private final BlockPos blockPos;
    private final String expression;
    private final String[] inputLabels;

    public ProgrammableControllerMenu(int containerId, Inventory playerInv,
                                      ProgrammableControllerBlockEntity be) {
        super(ModMenuTypes.PROGRAMMABLE_CONTROLLER.get(), containerId);
        this.blockEntity  = be;
        this.blockPos     = be.m_58899_();
        this.expression   = be.getExpression();

        // The number of labels follows INPUT_VARS, and the buffer constructor and whatever writes
        // the buffer must use the same count.
        int n = ProgrammableControllerBlockEntity.INPUT_VARS.length;
        this.inputLabels = new String[n];
        for (int i = 0; i < n; i++) {
            inputLabels[i] = be.getInputLabel(i);
        }
    }

    public ProgrammableControllerMenu(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        super(ModMenuTypes.PROGRAMMABLE_CONTROLLER.get(), containerId);
        this.blockEntity = null;
        this.blockPos    = buf.m_130135_();
        this.expression  = buf.m_130136_(ProgrammableControllerBlockEntity.MAX_EXPRESSION_LENGTH);

        int n = ProgrammableControllerBlockEntity.INPUT_VARS.length;
        this.inputLabels = new String[n];
        for (int i = 0; i < n; i++) {
            // Each label is read with a limit of 16, so the writer must keep every label within
            // it.
            inputLabels[i] = buf.m_130136_(16);
        }
    }

    public BlockPos getBlockPos() { return blockPos; }
    public String getExpression() { return expression; }
    public String getInputLabel(int index) { return inputLabels[index]; }
    public boolean hasBlockEntity() { return blockEntity != null; }
    public ProgrammableControllerBlockEntity getBlockEntity() { return blockEntity; }

    @Override
    public boolean m_6875_(Player player) {
        // Without a block reference there is nothing to check, so the menu stays valid.
        if (blockEntity == null) return true;
        // A block with no level fails here before the level is used to build the access.
        return blockEntity.m_58904_() != null && AbstractContainerMenu.m_38889_(
                ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()),
                player, blockEntity.m_58900_().m_60734_());
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }
}
