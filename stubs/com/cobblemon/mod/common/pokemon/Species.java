// Stand-in for Cobblemon.
package com.cobblemon.mod.common.pokemon;
import java.util.*;

public record Species(String getName, Species getPreEvolution, Set<String> getLabels) {}
