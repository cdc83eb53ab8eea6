// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.pokemon;
public record PokemonProperties(String getSpecies) {}
