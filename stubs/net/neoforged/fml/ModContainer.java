// Stand-in for FML; configs are not loaded from files here.
package net.neoforged.fml;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {}
}
