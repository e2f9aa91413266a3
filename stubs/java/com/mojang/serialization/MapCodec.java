// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final Function<A, Map<String, Object>> encoder;
    private final Function<Map<String, Object>, A> decoder;

    public MapCodec(Function<A, Map<String, Object>> encoder, Function<Map<String, Object>, A> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    /**
     * Plain maps here, with no DynamicOps or DataResult as in DataFixerUpper.
     */
    public Map<String, Object> encode(A value) {
        return encoder.apply(value);
    }

    public A decode(Map<String, Object> map) {
        return decoder.apply(map);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
