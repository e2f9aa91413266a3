/*
 * GeckoLib item renderer for the bio signal scanner, drawn with a new BioSignalScannerModel per
 * renderer.
 */
package net.ralnetix.item.bio_signal_scanner.client;

import net.ralnetix.item.bio_signal_scanner.BioSignalScanner;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BioSignalScannerRenderer extends GeoItemRenderer<BioSignalScanner> {
    public BioSignalScannerRenderer() {
        super(new BioSignalScannerModel());
    }
}
