/*
 * Declares the mod's items as deferred entries and attaches them and a data-component register to
 * the mod event bus through register. Two tube items are spawn eggs for mod entities. The herb is
 * eaten to apply nausea. The scanner gets a silent consumable component that gives it a
 * five-second spear-pose use.
 */
package net.ralnetix.item;

import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.item.antiseptic_herb.AntiparasiticHerb;
import net.ralnetix.item.bio_signal_scanner.BioSignalScanner;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemRegistration {

    /**
     * All items register under the "ralnetix" namespace; these holders resolve only after
     * register(eventBus) has run.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ralnetix");
    private static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "ralnetix");

    /**
     * Each entity type is resolved lazily, when the item properties are built.
     */
    public static final DeferredItem<Item> PARASITE_TUBE = ITEMS.registerItem("parasite_tube", SpawnEggItem::new, props -> props.spawnEgg(EntityRegistration.PARASITE.get()));
    public static final DeferredItem<Item> BROODSAC_TUBE = ITEMS.registerItem("broodsac_tube", SpawnEggItem::new, props -> props.spawnEgg(EntityRegistration.BROODSAC.get()));

    /**
     * Eating takes 5 seconds, then applies Nausea for 200 ticks (10 seconds at 20 ticks per
     * second) at amplifier 0, which is level I, with probability 1.0, so it is always applied.
     */
    public static final DeferredItem<Item> ANTIPARASITIC_HERB = ITEMS.registerItem("antiparasitic_herb", AntiparasiticHerb::new, props -> props.component(DataComponents.CONSUMABLE, Consumable.builder().consumeSeconds(5.0F).onConsume(
            new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0), 1.0F)).build()));

    /**
     * SoundEvents.EMPTY and hasConsumeParticles(false) make the five-second use produce no sound
     * or particles, leaving only the spear animation.
     */
    public static final DeferredItem<Item> BIO_SIGNAL_SCANNER = ITEMS.registerItem("bio_signal_scanner", BioSignalScanner::new, props -> props.component(DataComponents.CONSUMABLE, Consumable.builder().consumeSeconds(5.0F).animation
            (ItemUseAnimation.SPEAR).sound(Holder.direct(SoundEvents.EMPTY)).hasConsumeParticles(false).build()));

    public static void register(IEventBus eventBus) {

        // Both registers must be attached to the mod event bus before registries are built.
        ITEMS.register(eventBus);
        COMPONENTS.register(eventBus);
    }

}
