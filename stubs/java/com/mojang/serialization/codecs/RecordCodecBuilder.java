// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    private Map<String, Object> encodeField(O record, Map<String, Object> into) {
        into.putAll(codec.encode(getter.apply(record)));
        return into;
    }

    public static final class Instance<O> {
        /**
         * Only a four-field group exists here; DataFixerUpper's Instance has group overloads for
         * one to sixteen fields.
         */
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                           RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                        RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            MapCodec<O> codec = new MapCodec<>(
                    record -> f4.encodeField(record, f3.encodeField(record, f2.encodeField(record, f1.encodeField(record, new HashMap<>())))),
                    map -> constructor.apply(f1.codec.decode(map), f2.codec.decode(map), f3.codec.decode(map), f4.codec.decode(map)));
            return new RecordCodecBuilder<>(codec, Function.identity());
        }
    }
}
