/*
 * Supplies GeckoLib with the model, animation and texture locations for the brood sac. All three
 * getters return fixed identifiers in the ralnetix namespace, whatever the render state or entity.
 */
package net.ralnetix.entity.broodsac.client;

import net.ralnetix.entity.broodsac.BroodSacEntity;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class BroodsacModel extends GeoModel<BroodSacEntity> {
    private final Identifier modelPath = Identifier.fromNamespaceAndPath("ralnetix", "entity/broodsac/broodsac");
    private final Identifier animationsPath = Identifier.fromNamespaceAndPath("ralnetix", "entity/broodsac/broodsac");
    /**
     * Unlike the other two, the texture identifier spells out its folder and file extension.
     */
    private final Identifier texturePath = Identifier.fromNamespaceAndPath("ralnetix", "textures/entity/broodsac/broodsac.png");

    @Override
    public @NonNull Identifier getModelResource(@NonNull GeoRenderState renderState) {
        return modelPath;
    }

    /**
     * The animation lookup gets the entity itself rather than a render state, but it returns the
     * same path either way.
     */
    @Override
    public @NonNull Identifier getAnimationResource(@NonNull BroodSacEntity animatable) {
        return animationsPath;
    }

    @Override
    public @NonNull Identifier getTextureResource(@NonNull GeoRenderState renderState) {
        return texturePath;
    }
}
