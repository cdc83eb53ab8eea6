// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.food.*;

public class Item {
    final FoodProperties food;
    final Set<TagKey<Item>> tags;
    public Item(FoodProperties food, Set<TagKey<Item>> tags) { this.food = food; this.tags = tags; }
}
