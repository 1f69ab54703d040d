package valneren;

import valneren.config.ModConfig;

/**
 * Size multipliers for the dimension and the biome a mob spawns in.
 */
public class SpawnOverrides {

    public float getDimensionScale(String dimension) {
        if (!ModConfig.ENABLE_DIMENSION_SCALING) {
            return 1.0f;
        }
        // Only these exact ids match and any other dimension gets 1.0; with scaling on, a null id
        // throws.
        switch (dimension) {
            case "minecraft:the_nether": return ModConfig.NETHER_MULTIPLIER;
            case "minecraft:the_end": return ModConfig.END_MULTIPLIER;
            default: return 1.0f;
        }
    }

    /**
     * The biome text holds the biome id, such as minecraft:snowy_taiga.
     */
    public float getBiomeScale(String biome) {
        if (!ModConfig.ENABLE_BIOME_SCALING) {
            return 1.0f;
        }
        // Substring tests in this order, first match wins: an id containing both desert and snow
        // gets the desert multiplier.
        if (biome.contains("desert")) {
            return ModConfig.DESERT_MULTIPLIER;
        }
        if (biome.contains("jungle")) {
            return ModConfig.JUNGLE_MULTIPLIER;
        }
        if (biome.contains("snow")) {
            return ModConfig.SNOW_MULTIPLIER;
        }
        return 1.0f;
    }
}
