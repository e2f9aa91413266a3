/*
 * A GeckoLib entity renderer for the brood sac that draws it through a BroodsacModel.
 */
package net.ralnetix.entity.broodsac.client;

import net.ralnetix.entity.broodsac.BroodSacEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.EntityType;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class BroodsacRenderer<R extends EntityRenderState & GeoRenderState> extends GeoEntityRenderer<BroodSacEntity, R> {
    public BroodsacRenderer(EntityRendererProvider.Context context, EntityType<BroodSacEntity> entityType) {
        // Only the context and a new model reach the superclass, so each renderer has its own
        // model instance.
        super(context, new BroodsacModel());
    }
}
