// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;

public class RegisterMenuScreensEvent extends Event {
    private final Map<MenuType<?>, ScreenConstructor<?>> constructors = new HashMap<>();
    public <M extends AbstractContainerMenu> void register(MenuType<? extends M> menuType, ScreenConstructor<M> constructor) { constructors.put(menuType, constructor); }
    public <M extends AbstractContainerMenu> AbstractContainerScreen<?> create(M menu, Inventory inventory, Component title) {
        return ((ScreenConstructor<M>) constructors.get(menu.getType())).create(menu, inventory, title);
    }
    public interface ScreenConstructor<M> {
        AbstractContainerScreen<?> create(M menu, Inventory inventory, Component title);
    }
}
