package net.ralnetix.item.bio_signal_scanner;

import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Picked up automatically on the "ralnetix" event bus; no handlers are declared.
 */
@EventBusSubscriber(modid = "ralnetix")
public class BioSignalScannerEvent {
}
