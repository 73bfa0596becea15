// Stand-in for DataFixerUpper's Codec: a plain persistence marker.
package com.mojang.serialization;

import java.util.List;

/**
 * Unlike DataFixerUpper's Codec, this one cannot encode or decode.
 */
public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
    default Codec<List<A>> listOf() { return new Codec<>() {}; }
}
