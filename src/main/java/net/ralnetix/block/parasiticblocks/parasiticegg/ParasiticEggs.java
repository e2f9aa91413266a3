/*
 * Egg block that ParasiticBiomass spawns; it keeps plain Block behaviour.
 */
package net.ralnetix.block.parasiticblocks.parasiticegg;

import net.ralnetix.block.blockclass.ParasiticBlocks;

public class ParasiticEggs extends ParasiticBlocks {
    public ParasiticEggs(Properties properties) {
        super(properties);
    }
}
