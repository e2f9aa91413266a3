// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Map;

public class Codec<A> {
    public static final Codec<Integer> INT = new Codec<>(Integer.class);
    public static final Codec<String> STRING = new Codec<>(String.class);

    private final Class<A> type;

    private Codec(Class<A> type) {
        this.type = type;
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(value -> Map.of(name, value), map -> {
            Object value = map.get(name);
            // Throws here, where DataFixerUpper returns an error DataResult.
            if (!type.isInstance(value)) {
                throw new IllegalArgumentException("No " + type.getSimpleName() + " field " + name + " in " + map);
            }
            return type.cast(value);
        });
    }
}
