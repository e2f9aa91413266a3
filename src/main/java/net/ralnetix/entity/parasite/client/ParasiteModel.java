/*
 * Supplies GeckoLib with the fixed geometry, animation and texture locations for the parasite;
 * each getter returns the same stored identifier whatever render state or entity it is given.
 */
package net.ralnetix.entity.parasite.client;

import net.ralnetix.entity.parasite.ParasiteEntity;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class ParasiteModel extends GeoModel<ParasiteEntity> {

    private final Identifier modelPath = Identifier.fromNamespaceAndPath("ralnetix", "entity/parasite/parasite");
    /**
     * Same namespace and path as the model identifier; only the getter that returns it tells the
     * two apart.
     */
    private final Identifier animationsPath = Identifier.fromNamespaceAndPath("ralnetix", "entity/parasite/parasite");
    /**
     * Unlike the other two, this one carries the textures folder and the file extension in its
     * path.
     */
    private final Identifier texturePath = Identifier.fromNamespaceAndPath("ralnetix", "textures/entity/parasite/parasite.png");

    public @NonNull Identifier getModelResource(@NonNull GeoRenderState renderState) {
        return this.modelPath;
    }

    @Override
    public @NonNull Identifier getAnimationResource(@NonNull ParasiteEntity animatable) {
        return this.animationsPath;
    }

    public @NonNull Identifier getTextureResource(@NonNull GeoRenderState renderState) {
        return this.texturePath;
    }

}
