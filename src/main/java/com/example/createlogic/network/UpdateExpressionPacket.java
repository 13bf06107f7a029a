/*
 * Sends a new expression for a programmable controller from client to server. The server sets it
 * on the controller block entity at the given position if the sender is in creative mode or close
 * enough.
 */
package com.example.createlogic.network;

import com.example.createlogic.blockentity.ProgrammableControllerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet sent from client to server to update a programmable controller's expression.
 * Expressions are limited to 256 characters.
 */
public class UpdateExpressionPacket {

    private final BlockPos pos;
    private final String expression;

    public UpdateExpressionPacket(BlockPos pos, String expression) {
        this.pos = pos;
        this.expression = expression;
    }

    public static void encode(UpdateExpressionPacket pkt, FriendlyByteBuf buf) {
        buf.m_130064_(pkt.pos);
        // Encoding and decoding both cap the string at MAX_EXPRESSION_LENGTH, and a longer string
        // makes them throw rather than being cut.
        buf.m_130072_(pkt.expression, ProgrammableControllerBlockEntity.MAX_EXPRESSION_LENGTH);
    }

    public static UpdateExpressionPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String expr = buf.m_130136_(ProgrammableControllerBlockEntity.MAX_EXPRESSION_LENGTH);
        return new UpdateExpressionPacket(pos, expr);
    }

    public static void handle(UpdateExpressionPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The packet is marked handled at once, before the queued work runs.
        ctx.setPacketHandled(true);
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            // Creative players may edit from anywhere; others must be within a squared distance of 64
            if (player.m_7500_() || player.m_20183_().m_123331_(pkt.pos) <= 64) {
                BlockEntity be = player.m_9236_().m_7702_(pkt.pos);
                // Any other kind of block entity at pkt.pos is ignored, and the expression is
                // handed on as it was received.
                if (be instanceof ProgrammableControllerBlockEntity controller) {
                    controller.setExpression(pkt.expression);
                }
            }
        });
    }
}
