// Stand-in for Forge 47, not the real class: part of the plain host in stubs/ (see README.md).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Stand-in for Forge 47's SimpleChannel: each message is written with its index and its encoder,
 * read back by the decoder registered under that index, and handed to its handler on the server.
 */
public class SimpleChannel {
    /** The host's part: the player of this client, whose packets sendToServer carries. */
    public static ServerPlayer clientPlayer;

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexByType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byIndex.put(index, new Message<>(encoder, decoder, handler));
        indexByType.put(type, index);
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Integer index = indexByType.get(message.getClass());
        if (index == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeInt(index);
        ((Message<M>) byIndex.get(index)).encoder().accept(message, buffer);
        receive(byIndex.get(buffer.readInt()), buffer);
    }

    private <M> void receive(Message<M> message, FriendlyByteBuf buffer) {
        NetworkEvent.Context context = new NetworkEvent.Context(clientPlayer);
        message.handler().accept(message.decoder().apply(buffer), () -> context);
    }

    /** The host's part: the message types registered on this channel. */
    public Set<Class<?>> messageTypes() {
        return indexByType.keySet();
    }
}
