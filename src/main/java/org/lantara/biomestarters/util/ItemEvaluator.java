package org.lantara.biomestarters.util;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

/**
 * Scores offered items. The scent of an offering is the food in it.
 */
public class ItemEvaluator {

    // Nutrition times count; 0 for an empty stack or an item that is not food.
    public static int evaluate(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }
        FoodProperties food = stack.getFoodProperties(null);
        return food == null ? 0 : food.nutrition() * stack.getCount();
    }
}
