/*
 * Declares the mod's one data attachment type, holding InfestationData, and queues it for
 * registration on the mod bus.
 */
package net.ralnetix.attachments;

import java.util.function.Supplier;

import net.ralnetix.infestion.InfestationData;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentRegistration {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "ralnetix");

    /**
     * A holder without this data gets a fresh InfestationData.createDefault(), and the CODEC lets
     * the value be saved and loaded along with its holder.
     */
    public static final Supplier<AttachmentType<InfestationData>> INFESTATION_DATA = ATTACHMENTS.register(
            "infestation_data",
            () -> AttachmentType.builder(InfestationData::createDefault)
                    .serialize(InfestationData.CODEC)
                    .build()
    );

    public static void register(IEventBus bus) {
        ATTACHMENTS.register(bus);
    }
}
