// Stand-in for NeoForge 21.1's PacketDistributor: each payload crosses through its registered codec to its handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        /**
         * Runs the task at once on the calling thread; NeoForge queues it for the game's main
         * thread.
         */
        @Override public void enqueueWork(Runnable task) { task.run(); }
    }

    public static void sendToServer(CustomPacketPayload payload) { deliver(payload, new Context(PacketFlow.SERVERBOUND, Minecraft.getInstance().serverPlayer)); }

    // This JVM's one client stands for the player it joined as.
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        if (player == minecraft.serverPlayer) deliver(payload, new Context(PacketFlow.CLIENTBOUND, minecraft.player));
    }

    // The level's players stand in for the players tracking the chunk.
    public static void sendToPlayersTrackingChunk(ServerLevel level, ChunkPos chunk, CustomPacketPayload payload) {
        for (Player player : level.players()) sendToPlayer((ServerPlayer) player, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, Context context) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTERED.get(payload.type());
        if (registration == null || registration.flow() != context.flow())
            throw new IllegalStateException("No " + context.flow() + " payload registered as " + payload.type().id());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        // The handler runs on the sender's call stack, so it has finished before the send returns.
        registration.handler().handle(registration.codec().decode(buf), context);
    }
}
