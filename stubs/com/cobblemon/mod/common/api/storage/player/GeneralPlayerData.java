// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.storage.player;
import java.util.*;

public class GeneralPlayerData {
    private boolean starterSelected;
    private UUID starterUUID;
    public boolean getStarterSelected() { return starterSelected; }
    public void setStarterSelected(boolean starterSelected) { this.starterSelected = starterSelected; }
    public void setStarterUUID(UUID starterUUID) { this.starterUUID = starterUUID; }
}
