// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.pokemon;
import com.cobblemon.mod.common.pokemon.*;
import java.util.*;

public class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final Map<String, Species> species = new HashMap<>();
    public void register(Species entry) { species.put(entry.getName().toLowerCase(), entry); }
    public Species getByName(String name) { return species.get(name.toLowerCase()); }
}
