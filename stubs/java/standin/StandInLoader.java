// Stand-in loader: loads the mod as NeoForge's loader does, for the tests and the example.
package standin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
    private static StandInLoader loaded;

    public final String modId = MixinAgent.modsToml("modId");
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers;

    /** Loads the mod on the first call; later calls return the same loaded mod. */
    public static synchronized StandInLoader load() {
        if (loaded == null) {
            loaded = new StandInLoader();
        }
        return loaded;
    }

    private StandInLoader() {
        ModContainer container = new ModContainer(modId, modBus);
        for (Class<?> type : annotatedClasses()) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                try {
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot construct " + type, e);
                }
            }
            // Of the @EventBusSubscriber attributes, only modid is read.
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                for (Method method : type.getDeclaredMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                        addListener(subscribe, method, method.getParameterTypes()[0].asSubclass(Event.class));
                    }
                }
            }
        }
        // Only these five registries receive a RegisterEvent.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM,
                BuiltInRegistries.DATA_COMPONENT_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            tabContents.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers()).getProviders();
    }

    private <T extends Event> void addListener(SubscribeEvent subscribe, Method method, Class<T> eventType) {
        IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The mod's classes that name @Mod or @EventBusSubscriber, found by reading the class files beside the mods.toml;
     * the others, mixins among them, are not loaded.
     */
    private static List<Class<?>> annotatedClasses() {
        List<Class<?>> found = new ArrayList<>();
        try {
            Path root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        found.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ClassLoader.getSystemClassLoader()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot scan the mod's classes", e);
        }
        return found;
    }
}
