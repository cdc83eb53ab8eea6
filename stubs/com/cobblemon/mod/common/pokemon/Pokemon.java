// Stand-in for Cobblemon; no health is kept, so healing restores nothing.
package com.cobblemon.mod.common.pokemon;
import com.cobblemon.mod.common.pokeball.*;
import java.util.*;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private Species species;
    private int level = 1;
    private PokeBall caughtBall;
    public UUID getUuid() { return uuid; }
    public void setSpecies(Species species) { this.species = species; }
    public void setLevel(int level) { this.level = level; }
    public void setCaughtBall(PokeBall caughtBall) { this.caughtBall = caughtBall; }
    /**
     * Cobblemon's heal also refills move PP and clears status.
     */
    public void heal() {}
    @Override
    public String toString() { return species.getName() + " level " + level + " in " + (caughtBall == null ? "no ball" : caughtBall.name()); }
}
