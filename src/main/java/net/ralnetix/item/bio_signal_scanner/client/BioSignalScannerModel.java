/*
 * Gives GeckoLib one fixed model, animation and texture for the bio signal scanner, ignoring
 * render state and item. Every scanner therefore looks and animates the same.
 */
package net.ralnetix.item.bio_signal_scanner.client;

import net.ralnetix.item.bio_signal_scanner.BioSignalScanner;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class BioSignalScannerModel extends GeoModel<BioSignalScanner> {

    /**
     * The model and animation ids carry no file extension, while the texture id keeps .png;
     * GeckoLib resolves each under the ralnetix namespace.
     */
    private final Identifier modelPath = Identifier.fromNamespaceAndPath("ralnetix", "geckolib/models/item/bio_scanner/bio_scanner_signal");
    private final Identifier animationsPath = Identifier.fromNamespaceAndPath("ralnetix", "geckolib/animations/item/bio_scanner/bio_scanner_signal");
    private final Identifier texturePath = Identifier.fromNamespaceAndPath("ralnetix", "textures/item/bio_scanner/bio_scanner_signal.png");

    @Override
    public @NonNull Identifier getModelResource(@NonNull GeoRenderState renderState) {
        return modelPath;
    }

    @Override
    public @NonNull Identifier getAnimationResource(BioSignalScanner animatable) {
        return animationsPath;
    }

    @Override
    public @NonNull Identifier getTextureResource(@NonNull GeoRenderState renderState) {
        return texturePath;
    }

}
