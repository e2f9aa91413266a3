/*
 * Queues the mod's blocks into a deferred register and, through registerBlock, gives each one a
 * matching block item in the item register.
 */
package net.ralnetix.block;

import java.util.function.Function;

import net.ralnetix.Ralnetix;
import net.ralnetix.block.parasiticblocks.parasiticegg.ParasiticEggs;
import net.ralnetix.block.parasiticblocks.parasiticmass.ParasiticBiomass;
import net.ralnetix.item.ItemRegistration;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockRegistration {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(Ralnetix.MODID);

    public static final DeferredBlock<Block> PARASITIC_BIOMASS = registerBlock("parasitic_biomass",
            ParasiticBiomass::new);
    public static final DeferredBlock<Block> PARASITIC_EGGS = registerBlock("parasitic_eggs",
            ParasiticEggs::new);


    /**
     * The factory receives the block properties from the deferred register, and the block item
     * takes the block's own id, so every block added here can also sit in creative tabs and
     * inventories.
     */
    public static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> block) {
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, block);
        ItemRegistration.ITEMS.registerSimpleBlockItem(toReturn);
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }


}
