/*
 * Draws parasite entities through GeckoLib by handing the parent renderer the shared context and a
 * ParasiteModel that resolves their resources; the render-state type R is left for callers to
 * choose.
 */
package net.ralnetix.entity.parasite.client;

import net.ralnetix.entity.parasite.ParasiteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.EntityType;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class ParasiteRenderer<R extends EntityRenderState & GeoRenderState> extends GeoEntityRenderer<ParasiteEntity, R> {

    public ParasiteRenderer(EntityRendererProvider.Context context, EntityType<ParasiteEntity> entityType) {
        // Each renderer builds and owns its own model instance.
        super(context, new ParasiteModel());
    }
}
