/*
 * Sets up the createlogic:main network channel and registers three block-settings packets on it.
 * Each side accepts only the protocol version "1".
 */
package com.example.createlogic.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("createlogic", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * register hands out ids 0, 1 and 2 in call order. Both sides must therefore register the
     * packets in the same order, and register should run only once.
     */
    private static int nextId = 0;

    public static void register() {
        CHANNEL.registerMessage(nextId++,
                UpdateExpressionPacket.class,
                UpdateExpressionPacket::encode,
                UpdateExpressionPacket::decode,
                UpdateExpressionPacket::handle);
                
        CHANNEL.registerMessage(nextId++,
                UpdateTimerPacket.class,
                UpdateTimerPacket::toBytes,
                UpdateTimerPacket::new,
                UpdateTimerPacket::handle);
                
        CHANNEL.registerMessage(nextId++,
                UpdateCounterPacket.class,
                UpdateCounterPacket::toBytes,
                UpdateCounterPacket::new,
                UpdateCounterPacket::handle);
    }
}
