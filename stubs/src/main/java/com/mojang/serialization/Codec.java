// Stand-in for Minecraft's DataFixerUpper: a codec; here only the unit codec is made, and nothing encodes or decodes.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    /**
     * Value ignored; the library's decodes to it.
     */
    static <A> Codec<A> unit(Supplier<A> value) { return new Codec<>() {}; }
}
