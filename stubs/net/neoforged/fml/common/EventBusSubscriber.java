// Stand-in for FML.
package net.neoforged.fml.common;
import net.neoforged.api.distmarker.*;

/**
 * Has no runtime retention, unlike FML's annotation.
 */
public @interface EventBusSubscriber {
    String modid();
    Bus bus();
    Dist[] value();
    enum Bus { MOD }
}
