/*
 * Carries a timer block's position, delay and mode. On the server it applies them to the
 * TimerBlockEntity at that position through setDelayTicks and setMode.
 */
package com.example.createlogic.network;

import com.example.createlogic.blockentity.TimerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet for updating Timer block settings (delay and mode).
 */
public class UpdateTimerPacket {
    private final BlockPos pos;
    private final int delay;
    private final int mode;

    public UpdateTimerPacket(BlockPos pos, int delay, int mode) {
        this.pos = pos;
        this.delay = delay;
        this.mode = mode;
    }

    /**
     * Reads the fields in the order toBytes writes them: position, delay, then mode. Changing only
     * one side breaks decoding.
     */
    public UpdateTimerPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.delay = buf.readInt();
        this.mode = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(delay);
        buf.writeInt(mode);
    }

    public boolean handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Creative players may edit from anywhere; others must be within a squared distance of 64
            if (player != null && (player.m_7500_() || player.m_20183_().m_123331_(pos) <= 64)) {
                BlockEntity be = player.m_9236_().m_7702_(pos);
                if (be instanceof TimerBlockEntity timer) {
                    // setDelayTicks turns a zero or negative delay into the first DELAY_STEPS
                    // entry and keeps any positive value, while mode is stored as sent.
                    timer.setDelayTicks(delay);
                    timer.setMode(mode);
                }
            }
        });
        return true;
    }
}
