// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer.base;

/**
 * Declares no methods, unlike GeckoLib's.
 */
public interface GeoRenderState {
}
