// Stand-in for Minecraft; all levels here are the server's.
package net.minecraft.world.level;

public class Level {
    protected long gameTime;
    public boolean isClientSide() { return false; }
    public long getGameTime() { return gameTime; }
}
