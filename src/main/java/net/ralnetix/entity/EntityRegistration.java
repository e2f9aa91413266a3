/*
 * Declares the parasite and broodsac entity types in a deferred entity-type register and attaches
 * that register to the mod bus.
 */
package net.ralnetix.entity;

import net.ralnetix.Ralnetix;
import net.ralnetix.entity.broodsac.BroodSacEntity;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityRegistration {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, Ralnetix.MODID);

    /**
     * Hostile mob type with a hitbox 0.65 blocks wide and 0.4 high; build takes a resource key
     * whose path must equal the registered name "parasite", so both strings change together.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ParasiteEntity>> PARASITE =
            ENTITY_TYPES.register("parasite", () ->
                    EntityType.Builder.of(ParasiteEntity::new,
                                    MobCategory.MONSTER)
                            .sized(0.65F, 0.4F)
                            .build(ResourceKey.create(
                                    BuiltInRegistries.ENTITY_TYPE.key(),
                                    Identifier.fromNamespaceAndPath(Ralnetix.MODID, "parasite")
                            ))
            );

    /**
     * Same setup for the broodsac, built from BroodSacEntity with a 0.75 by 0.65 hitbox and the
     * key path "broodsac".
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BroodSacEntity>> BROODSAC =
            ENTITY_TYPES.register("broodsac", () ->
                    EntityType.Builder.of(BroodSacEntity::new,
                                    MobCategory.MONSTER)
                            .sized(0.75F, 0.65F)
                            .build(ResourceKey.create(
                                    BuiltInRegistries.ENTITY_TYPE.key(),
                                    Identifier.fromNamespaceAndPath(Ralnetix.MODID, "broodsac")
                            ))
            );

    /**
     * Must run while the mod is being constructed, before the entity registry event, or these
     * types never get registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
