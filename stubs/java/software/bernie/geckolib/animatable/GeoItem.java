// Stand-in for GeckoLib.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }

    default GeoRenderProvider getRenderProvider() {
        GeoRenderProvider[] provider = new GeoRenderProvider[1];
        createGeoRenderer(created -> provider[0] = created);
        return provider[0];
    }
}
