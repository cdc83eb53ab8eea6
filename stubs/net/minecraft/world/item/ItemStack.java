// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;

/**
 * Record equality compares contents, where Minecraft's ItemStack uses identity.
 */
public record ItemStack(Item getItem, int getCount) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public boolean isEmpty() { return getItem == null || getCount <= 0; }
    public ItemStack copy() { return new ItemStack(getItem, getCount); }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && getItem.tags.contains(tag); }
    public FoodProperties getFoodProperties(Player entity) { return isEmpty() ? null : getItem.food; }
}
