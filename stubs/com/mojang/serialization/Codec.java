// Stand-in for Mojang's Codec; saving player data is the game's part.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Double> DOUBLE = new Codec<>() {};
    Codec<Long> LONG = new Codec<>() {};
}
