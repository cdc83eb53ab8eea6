package org.lantara.biomestarters.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lantara.biomestarters.Biomestarters;
import org.lantara.biomestarters.ui.OfferingMenu;

/**
 * Menu types of the mod, registered on the mod bus.
 */
public class MenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, Biomestarters.MODID);

    // Typed to the generic menu, so the screen factory in Biomestarters casts to OfferingMenu.
    public static final DeferredHolder<MenuType<?>, MenuType<AbstractContainerMenu>> OFFERING_MENU =
            MENUS.register("offering_menu", () -> IMenuTypeExtension.create(OfferingMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
