// Stand-in for Minecraft; all levels here are the server's.
package net.minecraft.world.level;

public class Level {
    public static final int TICKS_PER_DAY = 24000;
    protected long gameTime;
    public boolean isClientSide() { return false; }
    public long getGameTime() { return gameTime; }
}
