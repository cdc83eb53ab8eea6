/*
 * Bootstraps the mod. The loader calls the constructor once with the mod event bus; it registers
 * the server config, menu types, attachments and packet handlers on that bus, then puts this
 * instance and six handler objects on the game-wide NeoForge bus. When the server has started, the
 * saved shrine registry is loaded or created so it is in place early instead of on some later
 * lookup. A client-only nested class binds the offering menu type to its screen.
 */
package org.lantara.biomestarters;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.lantara.biomestarters.attachments.ModAttachments;
import org.lantara.biomestarters.command.ShrineCommands;
import org.lantara.biomestarters.config.BiomestartersConfig;
import org.lantara.biomestarters.core.MenuTypes;
import org.lantara.biomestarters.data.ShrineManager;
import org.lantara.biomestarters.event.ContainerEvents;
import org.lantara.biomestarters.event.CurseEvents;
import org.lantara.biomestarters.event.PlayerInteractionEvents;
import org.lantara.biomestarters.event.ServerTickEvents;
import org.lantara.biomestarters.event.ShrineBlockEvents;
import org.lantara.biomestarters.network.PacketRegistry;
import org.lantara.biomestarters.ui.OfferingMenu;
import org.lantara.biomestarters.ui.OfferingScreen;
import org.slf4j.Logger;

@Mod(Biomestarters.MODID)
public class Biomestarters {
    public static final String MODID = "biomestarters";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Biomestarters(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Biome Starters mod is loading!");

        // A SERVER config is loaded per world when a server starts, so its values cannot be read
        // during this constructor.
        modContainer.registerConfig(ModConfig.Type.SERVER, BiomestartersConfig.SPEC, "biomestarters-server.toml");
        // Both registries receive the mod bus here, during construction, because mod-bus lifecycle
        // events are dispatched only after mod constructors finish.
        MenuTypes.register(modEventBus);
        ModAttachments.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(PacketRegistry::register);
        // Registering an instance rather than the class is what subscribes non-static
        // @SubscribeEvent methods such as onServerStarted; the handler objects below are
        // registered the same way.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(new ShrineCommands());
        NeoForge.EVENT_BUS.register(new PlayerInteractionEvents());
        NeoForge.EVENT_BUS.register(new ContainerEvents());
        NeoForge.EVENT_BUS.register(new ServerTickEvents());
        NeoForge.EVENT_BUS.register(new ShrineBlockEvents());
        NeoForge.EVENT_BUS.register(new CurseEvents());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Biome Starters common setup complete.");
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        // The returned manager is discarded on purpose: the overworld's data storage caches it, so
        // later getOrCreate calls from commands or ticks receive this same object.
        ShrineManager.getOrCreate(event.getServer());
        LOGGER.info("Shrine data loaded.");
    }

    /**
     * Subscribed only on the physical client, so the screen class is never touched on a dedicated
     * server.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
            LOGGER.info("Registering menu screens...");
            // MenuTypes.OFFERING_MENU.get() needs the menu type already registered; this event
            // runs after registration, so the lookup resolves.
            event.register(MenuTypes.OFFERING_MENU.get(), (menu, inventory, title) -> new OfferingScreen((OfferingMenu) menu, inventory, title));
            LOGGER.info("Offering screen registered.");
        }
    }
}
