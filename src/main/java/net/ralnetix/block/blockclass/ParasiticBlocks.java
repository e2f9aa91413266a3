/*
 * Shared abstract base for the parasitic blocks; it adds nothing to Block.
 */
package net.ralnetix.block.blockclass;

import net.minecraft.world.level.block.Block;

public abstract class ParasiticBlocks extends Block {
    public ParasiticBlocks(Properties properties) {
        super(properties);
    }
}
