/*
 * Event handlers for the mod's mobs: attribute sets for both entity types and the experience a
 * parasite drops.
 */
package net.ralnetix.entity;

import net.ralnetix.Ralnetix;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.minecraft.util.Mth;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

@EventBusSubscriber(modid = Ralnetix.MODID)
public class EntityEvent {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Both types use ParasiteEntity's attribute set; each registered living type needs one, or
        // it cannot be spawned.
        event.put(EntityRegistration.PARASITE.get(), ParasiteEntity.createAttributes().build());
        event.put(EntityRegistration.BROODSAC.get(), ParasiteEntity.createAttributes().build());

    }

    @SubscribeEvent
    public static void onLivingExperienceDrop(LivingExperienceDropEvent event) {
        if(event.getEntity() instanceof ParasiteEntity){
            // randomBetween gives a float in [0, 0.25), which the int cast turns into 0, so the
            // drop comes to 1 point.
            event.setDroppedExperience(1 + (int) Mth.randomBetween(event.getEntity().getRandom(), 0.0F, 0.25F));
        }
    }

}
