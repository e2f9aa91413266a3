/*
 * Checks that one load of the mod registers each block, item, entity type and the attachment with
 * the expected class. It also checks that the creative tabs receive exactly the expected items.
 * Every registry holder is read only after StandInLoader.load() has run. The loader's recorded
 * tabContents is then compared with a complete map, so an extra tab, a missing item or a changed
 * order inside a tab fails the assertion.
 */
package net.ralnetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.ralnetix.attachments.AttachmentRegistration;
import net.ralnetix.block.BlockRegistration;
import net.ralnetix.block.parasiticblocks.parasiticegg.ParasiticEggs;
import net.ralnetix.block.parasiticblocks.parasiticmass.ParasiticBiomass;
import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.item.ItemRegistration;
import net.ralnetix.item.antiseptic_herb.AntiparasiticHerb;
import net.ralnetix.item.bio_signal_scanner.BioSignalScanner;
import org.junit.jupiter.api.Test;
import standin.StandInLoader;

class RalnetixTest {
    @Test
    void loadingTheModRegistersEverythingAndFillsTheCreativeTabs() {
        // The loader is kept so its tabContents can be read at the end.
        StandInLoader loader = StandInLoader.load();

        assertInstanceOf(ParasiticBiomass.class, BlockRegistration.PARASITIC_BIOMASS.get());
        assertInstanceOf(ParasiticEggs.class, BlockRegistration.PARASITIC_EGGS.get());
        assertInstanceOf(SpawnEggItem.class, ItemRegistration.PARASITE_TUBE.get());
        assertInstanceOf(SpawnEggItem.class, ItemRegistration.BROODSAC_TUBE.get());
        assertInstanceOf(AntiparasiticHerb.class, ItemRegistration.ANTIPARASITIC_HERB.get());
        assertInstanceOf(BioSignalScanner.class, ItemRegistration.BIO_SIGNAL_SCANNER.get());
        // Both entity types get the parasite's attributes.
        assertEquals(5.0F, EntityRegistration.PARASITE.get().create(new Level(), null).getMaxHealth());
        assertEquals(5.0F, EntityRegistration.BROODSAC.get().create(new Level(), null).getMaxHealth());
        // Compared with assertSame, so the holder's value must be the very object registered under
        // ralnetix:infestation_data, not just an equal one.
        assertSame(AttachmentRegistration.INFESTATION_DATA.get(),
                NeoForgeRegistries.ATTACHMENT_TYPES.getValue(Identifier.fromNamespaceAndPath("ralnetix", "infestation_data")));

        // COMBAT must be present with an empty list. Each list is ordered, so for example the
        // parasite tube has to come before the broodsac tube.
        assertEquals(Map.of(
                CreativeModeTabs.COMBAT, List.of(),
                CreativeModeTabs.SPAWN_EGGS, List.of(ItemRegistration.PARASITE_TUBE.get(), ItemRegistration.BROODSAC_TUBE.get()),
                CreativeModeTabs.NATURAL_BLOCKS, List.of(BlockRegistration.PARASITIC_BIOMASS.get().asItem(), BlockRegistration.PARASITIC_EGGS.get().asItem()),
                CreativeModeTabs.FOOD_AND_DRINKS, List.of(ItemRegistration.ANTIPARASITIC_HERB.get()),
                CreativeModeTabs.TOOLS_AND_UTILITIES, List.of(ItemRegistration.BIO_SIGNAL_SCANNER.get())), loader.tabContents);
    }
}
