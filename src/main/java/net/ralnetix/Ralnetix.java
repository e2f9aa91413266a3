/*
 * Entry point of the mod: the loader builds this class with the mod event bus, and the constructor
 * hooks every registry and listener onto it before any registry event fires. Blocks, items, entity
 * types and data attachments are queued into deferred registers, game-wide handlers go on the
 * NeoForge bus, and addCreative places the mod's items into vanilla creative tabs as those tabs
 * are built.
 */
package net.ralnetix;

import com.mojang.logging.LogUtils;

import net.ralnetix.attachments.AttachmentRegistration;
import net.ralnetix.block.BlockRegistration;
import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.events.InfestationEvent;
import net.ralnetix.item.ItemRegistration;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(Ralnetix.MODID)
public class Ralnetix {

    /**
     * Namespace for every registry name and resource id the mod creates; it must match the mod id
     * in the mod metadata.
     */
    public static final String MODID = "ralnetix";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Ralnetix(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        //Blocks
        BlockRegistration.register(modEventBus);
        //Items
        ItemRegistration.register(modEventBus);
        //Entityes
        EntityRegistration.register(modEventBus);
        //Data Attachments
        AttachmentRegistration.register(modEventBus);
        //Events Game Events
        NeoForge.EVENT_BUS.register(InfestationEvent.class);
        // Registers the instance methods marked @SubscribeEvent, such as onServerStarting, whereas
        // passing a class above registers only its static handlers.
        NeoForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
    }

    // Common setup
    private void commonSetup(FMLCommonSetupEvent event) {

    }

    /**
     * Runs once for each creative tab being built, so each check adds items only to the one
     * matching tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(ItemRegistration.PARASITE_TUBE);
            event.accept(ItemRegistration.BROODSAC_TUBE);
        }
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            // Blocks can be offered directly because BlockRegistration gives each of them a block
            // item.
            event.accept(BlockRegistration.PARASITIC_BIOMASS);
            event.accept(BlockRegistration.PARASITIC_EGGS);
        }
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            event.accept(ItemRegistration.ANTIPARASITIC_HERB);
        }
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ItemRegistration.BIO_SIGNAL_SCANNER);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

}
