// Stand-in for Minecraft.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.biome.*;

public class Registries {
    public static final ResourceKey<Registry<Biome>> BIOME = new ResourceKey<>(ResourceLocation.parse("worldgen/biome"));
    public static final ResourceKey<Registry<MenuType<?>>> MENU = new ResourceKey<>(ResourceLocation.parse("menu"));
}
