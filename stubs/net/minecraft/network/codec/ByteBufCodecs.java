// Stand-in for Minecraft 1.21.1's ByteBufCodecs (fixed-width ints in place of var-ints).
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);

    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buf, list) -> {
            buf.writeInt(list.size());
            for (V value : list) codec.encode(buf, value);
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readInt(); i > 0; i--) list.add(codec.decode(buf));
            return list;
        });
    }
}
