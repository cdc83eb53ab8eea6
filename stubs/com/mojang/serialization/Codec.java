// Stand-in for DataFixerUpper; encodes nothing.
package com.mojang.serialization;
public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {};
}
