// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.pokeball;
import com.cobblemon.mod.common.pokeball.*;
import java.util.*;
import net.minecraft.resources.*;

public class PokeBalls {
    public static final PokeBalls INSTANCE = new PokeBalls();
    /**
     * Starts empty, unlike Cobblemon, which holds its built-in balls.
     */
    private final Map<ResourceLocation, PokeBall> balls = new HashMap<>();
    public void register(PokeBall ball) { balls.put(ball.name(), ball); }
    public PokeBall getPokeBall(ResourceLocation name) { return balls.get(name); }
}
