/*
 * A GeckoLib-rendered item that reports the user's infestation when a use finishes. On the server,
 * a player gets their phase, infested amount and type as one line, each read through
 * InfestationHelper. The same stack comes back unchanged, so the scanner is never used up.
 * GeckoLib needs three hooks here: the per-item instance cache, a render provider that hands out a
 * BioSignalScannerRenderer, and a controller registration that stays empty.
 */
package net.ralnetix.item.bio_signal_scanner;

import java.util.function.Consumer;

import net.ralnetix.infestion.InfestationHelper;
import net.ralnetix.item.bio_signal_scanner.client.BioSignalScannerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * When a use finishes, shows the player its own infestation; the scanner is not used up.
 */
public class BioSignalScanner extends Item implements GeoItem {
    /**
     * One cache per item object, built from this item when the item is constructed;
     * getAnimatableInstanceCache returns this same object every time.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public BioSignalScanner(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The client side and users that are not players get no message, but the stack is still
        // returned as is.
        if (!level.isClientSide() && entity instanceof Player player) {
            // Passing false for the second argument sends the text to chat rather than the action
            // bar.
            player.displayClientMessage(Component.literal(
                    "Phase: " + InfestationHelper.getPhase(player) +
                            " | InfestedAmount: " + InfestationHelper.getInfestedAmount(player) +
                            " | Type: " + InfestationHelper.getType(player)
            ), false);
        }
        return stack;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // The renderer is built once, when the anonymous provider is created, and the same
            // object is returned on every getGeoItemRenderer call.
            private final BioSignalScannerRenderer renderer = new BioSignalScannerRenderer();

            @Override
            public GeoItemRenderer<?> getGeoItemRenderer() {
                return this.renderer;
            }
        });
    }

    // The scanner has no animations, so it registers no controller.
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
