/*
 * Client-only registration of how the two mod mobs are drawn; the Dist.CLIENT filter keeps
 * renderer classes off dedicated servers.
 */
package net.ralnetix.entity;

import net.ralnetix.Ralnetix;
import net.ralnetix.entity.broodsac.client.BroodsacRenderer;
import net.ralnetix.entity.parasite.client.ParasiteRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = Ralnetix.MODID, value = Dist.CLIENT)
public class RenderEntityEvent {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each factory gets the renderer context plus its entity type, and is called when the
        // client builds its renderers.
        event.registerEntityRenderer(EntityRegistration.PARASITE.get(), context -> new ParasiteRenderer<>(context, EntityRegistration.PARASITE.get()));
        event.registerEntityRenderer(EntityRegistration.BROODSAC.get(), context -> new BroodsacRenderer<>(context, EntityRegistration.BROODSAC.get()));
    }

}
