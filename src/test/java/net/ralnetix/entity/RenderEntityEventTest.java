/*
 * Checks the client-side art and animation wiring, and the brood sac's client shot timing.
 * Renderer factories recorded by the loader are built to reach each entity's GeoModel. The model,
 * texture and animation files are then read from the classpath under assets/ralnetix, and each
 * animation file must name every animation played. The playing helper runs one controller pass and
 * reads which animation it picked, so a test can flip movement or shooting and see the switch. The
 * ping test gives the client player a 150 ms entry and expects a larger shoot tick than without a
 * connection.
 */
package net.ralnetix.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralnetix.entity.broodsac.BroodSacEntity;
import net.ralnetix.entity.broodsac.client.BroodsacModel;
import net.ralnetix.entity.parasite.ParasiteEntity;
import net.ralnetix.entity.parasite.client.ParasiteModel;
import net.ralnetix.item.ItemRegistration;
import net.ralnetix.item.bio_signal_scanner.BioSignalScanner;
import net.ralnetix.item.bio_signal_scanner.client.BioSignalScannerModel;
import net.ralnetix.item.bio_signal_scanner.client.BioSignalScannerRenderer;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import standin.StandInLoader;

class RenderEntityEventTest {
    /**
     * JUnit creates a new instance for each test method, so the level and both entities start
     * fresh in each test.
     */
    private final Level clientLevel = new Level();
    private final ParasiteEntity parasite = EntityRegistration.PARASITE.get().create(clientLevel, EntitySpawnReason.MOB_SUMMONED);
    private final BroodSacEntity broodSac = EntityRegistration.BROODSAC.get().create(clientLevel, EntitySpawnReason.MOB_SUMMONED);

    private static GeoModel<?> rendererModel(Object type) {
        // The renderers map is keyed by entity type. The factory is given a fresh context, and its
        // product is cast to GeoEntityRenderer to reach the model.
        return ((GeoEntityRenderer<?, ?>) StandInLoader.load().renderers.get(type).create(new EntityRendererProvider.Context())).getGeoModel();
    }

    private static String asset(String path) throws IOException {
        // A null stream means the file is absent, and the assertion message names the path.
        // try-with-resources closes the stream, and the bytes are decoded with the platform's
        // default charset.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/ralnetix/" + path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes());
        }
    }

    /** The model, animations and texture lie where GeckoLib 5 looks for them, and the animations hold the names played. */
    private static <T extends GeoAnimatable> void assertArt(GeoModel<T> model, T animatable, String path, String... animations) throws IOException {
        // An empty anonymous state is enough, since only the resource paths are checked.
        GeoRenderState state = new GeoRenderState() {};
        assertEquals("ralnetix:" + path, model.getModelResource(state).toString());
        asset("geckolib/models/" + path + ".geo.json");
        asset(model.getTextureResource(state).getPath());
        String animationFile = asset("geckolib/animations/" + model.getAnimationResource(animatable).getPath() + ".animation.json");
        for (String name : animations) {
            // The name is searched with its quotes, so "parasite_anim_idle" matches only as a
            // whole JSON string and not as part of a longer name.
            assertTrue(animationFile.contains('"' + name + '"'), name);
        }
    }

    private static String playing(GeoAnimatable animatable, String controller) {
        var animationController = animatable.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get(controller);
        animationController.process(animatable);
        // The first stage of the raw animation holds the animation name the controller chose.
        return animationController.getCurrentRawAnimation().getAnimationStages().getFirst();
    }

    @Test
    void theEntitiesAndTheScannerGetGeckoLibRenderersWithTheirArtAndAnimations() throws IOException {
        assertArt((ParasiteModel) rendererModel(EntityRegistration.PARASITE.get()), parasite, "entity/parasite/parasite", "parasite_anim_walk", "parasite_anim_idle");
        assertArt((BroodsacModel) rendererModel(EntityRegistration.BROODSAC.get()), broodSac, "entity/broodsac/broodsac", "broodsac_anim_shoot", "broodsac_anim_idle");
        BioSignalScanner scanner = (BioSignalScanner) ItemRegistration.BIO_SIGNAL_SCANNER.get();
        BioSignalScannerRenderer scannerRenderer = (BioSignalScannerRenderer) scanner.getRenderProvider().getGeoItemRenderer();
        // The scanner registers no controllers, so no animation names are checked for it.
        assertArt((BioSignalScannerModel) scannerRenderer.getGeoModel(), scanner, "geckolib/models/item/bio_scanner/bio_scanner_signal");

        assertEquals("parasite_anim_idle", playing(parasite, "main_controller"));
        // A horizontal speed of 0.2 switches the main controller from idle to walk.
        parasite.setDeltaMovement(0.2, 0, 0);
        assertEquals("parasite_anim_walk", playing(parasite, "main_controller"));
        assertEquals("broodsac_anim_idle", playing(broodSac, "main"));
        broodSac.setShooting(true);
        assertEquals("broodsac_anim_shoot", playing(broodSac, "main"));
    }

    @Test
    void aClientShotLeadsByHalfThePing() {
        broodSac.setShooting(true);
        broodSac.tick();
        // With no client connection, one shooting tick leaves the client shoot tick at 1.
        assertEquals(1, broodSac.getClientShootTick());

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new Player(clientLevel);
        minecraft.connection = new ClientPacketListener();
        // A 150 ms ping gives a lead of half, 75 ms, which is more than one 50 ms game tick. After
        // a single tick the counter reads 3 instead of 1.
        minecraft.connection.playerInfos.put(minecraft.player.getUUID(), new PlayerInfo(150));
        BroodSacEntity lagging = EntityRegistration.BROODSAC.get().create(clientLevel, EntitySpawnReason.MOB_SUMMONED);
        lagging.setShooting(true);
        lagging.tick();
        // The connection is removed from the shared Minecraft instance straight after the lagging
        // sac's tick. Later ticks and other tests then see no ping.
        minecraft.connection = null;
        assertEquals(3, lagging.getClientShootTick());
        lagging.setShooting(false);
        lagging.tick();
        // Once shooting stops, the next tick resets the counter to 0.
        assertEquals(0, lagging.getClientShootTick());
    }
}
