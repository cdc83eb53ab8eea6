/*
 * Declares the server config: one switch for requiring a Poké Ball, then a scent threshold and a
 * wait in days for each rarity tier, with defaults rising from common to ultra-rare. Every value
 * is chained on the shared BUILDER, and SPEC is built from it last, so SPEC holds them all.
 */
package org.lantara.biomestarters.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server config, kept per world as biomestarters-server.toml.
 */
public class BiomestartersConfig {
    /**
     * Define calls add to this builder in field order, so SPEC must stay the last field: a value
     * declared after it would be missing from the spec.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue REQUIRE_POKEBALL = BUILDER
            .comment("Whether an offering must hold a Poké Ball, which the Pokémon is then caught in.")
            .define("requirePokeball", true);

    /**
     * Each range is checked on its own, so the spec keeps no order between tiers.
     */
    public static final ModConfigSpec.IntValue THRESHOLD_COMMON = BUILDER.comment("Scent for a common Pokémon.")
            .defineInRange("thresholdCommon", 10, 0, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue THRESHOLD_UNCOMMON = BUILDER.comment("Scent for an uncommon Pokémon.")
            .defineInRange("thresholdUncommon", 30, 0, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue THRESHOLD_RARE = BUILDER.comment("Scent for a rare Pokémon.")
            .defineInRange("thresholdRare", 60, 0, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue THRESHOLD_ULTRA_RARE = BUILDER.comment("Scent for an ultra-rare Pokémon.")
            .defineInRange("thresholdUltraRare", 120, 0, Integer.MAX_VALUE);

    /**
     * Fractional days are allowed; the tests see 1.0 day end a wait at tick 24000 and 2.0 days at
     * 48000.
     */
    public static final ModConfigSpec.DoubleValue WAIT_DAYS_COMMON = BUILDER.comment("Days before a common Pokémon arrives.")
            .defineInRange("waitDaysCommon", 1.0, 0.0, Double.MAX_VALUE);
    public static final ModConfigSpec.DoubleValue WAIT_DAYS_UNCOMMON = BUILDER.comment("Days before an uncommon Pokémon arrives.")
            .defineInRange("waitDaysUncommon", 2.0, 0.0, Double.MAX_VALUE);
    public static final ModConfigSpec.DoubleValue WAIT_DAYS_RARE = BUILDER.comment("Days before a rare Pokémon arrives.")
            .defineInRange("waitDaysRare", 3.0, 0.0, Double.MAX_VALUE);
    public static final ModConfigSpec.DoubleValue WAIT_DAYS_ULTRA_RARE = BUILDER.comment("Days before an ultra-rare Pokémon arrives.")
            .defineInRange("waitDaysUltraRare", 5.0, 0.0, Double.MAX_VALUE);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
