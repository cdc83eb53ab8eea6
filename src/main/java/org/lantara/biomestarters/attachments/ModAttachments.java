package org.lantara.biomestarters.attachments;

import com.mojang.serialization.Codec;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.lantara.biomestarters.Biomestarters;

/**
 * Data attached to players by the mod.
 */
public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Biomestarters.MODID);

    // Not copied on death, so a curse lasts until the player dies.
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> CURSED = ATTACHMENT_TYPES.register(
            "cursed", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
