/*
 * Immutable per-entity infestation state, with a codec for saving it.
 */
package net.ralnetix.infestion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record InfestationData(int infestedPhase, int remainingPhaseTick, int infestedAmount, String infestType) {
    /**
     * The string keys are the saved field names, and fieldOf makes all four required when
     * decoding.
     */
    public static final MapCodec<InfestationData> CODEC =
            RecordCodecBuilder.mapCodec((instance) -> instance.group(
                    Codec.INT.fieldOf("infested_phase").forGetter(InfestationData::infestedPhase),
                    Codec.INT.fieldOf("remaining_phase_tick").forGetter(InfestationData::remainingPhaseTick),
                    Codec.INT.fieldOf("infested_amount").forGetter(InfestationData::infestedAmount),
                    Codec.STRING.fieldOf("infest_type").forGetter(InfestationData::infestType)
            ).apply(instance, InfestationData::new));

    /**
     * Phase 0 and type "NONE" are the values Infestation treats as not yet infested.
     */
    public static InfestationData createDefault() {
        return new InfestationData(0, 0, 0, "NONE");
    }

}
