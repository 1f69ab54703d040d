/*
 * Holds the settings in the shape Gson reads from and writes to valneren.json, one JSON key per
 * field name. Gson builds it through the no-argument constructor, so a key missing from the file
 * keeps the default set here. These defaults match ModConfig's.
 */
package valneren.config;

public class Config {
    public float MIN_SCALE = 0.6f;
    public float MAX_SCALE = 1.4f;
    
    public float TINY_MOB_MIN = 0.6f;
    public float TINY_MOB_MAX = 1.0f;
    public float SMALL_MOB_MIN = 0.7f;
    public float SMALL_MOB_MAX = 1.1f;
    public float MEDIUM_MOB_MIN = 0.85f;
    public float MEDIUM_MOB_MAX = 1.2f;
    public float LARGE_MOB_MIN = 0.9f;
    public float LARGE_MOB_MAX = 1.3f;
    public float HUMANOID_MIN = 0.8f;
    public float HUMANOID_MAX = 0.95f;
    
    public boolean ENABLE_BIOME_SCALING = true;
    public boolean ENABLE_DIMENSION_SCALING = true;
    public boolean ENABLE_ATTRIBUTE_SCALING = true;
    public boolean ENABLE_SPEED_SCALING = true;
    
    public float NETHER_MULTIPLIER = 1.2f;
    public float END_MULTIPLIER = 1.3f;
    public float DESERT_MULTIPLIER = 1.1f;
    public float JUNGLE_MULTIPLIER = 1.2f;
    public float SNOW_MULTIPLIER = 0.9f;
    
    public float DAMAGE_DEALT_SCALE_FACTOR = 1.0f;
    public float DAMAGE_TAKEN_SCALE_FACTOR = 1.0f;
    public float SPEED_SCALE_FACTOR = 1.2f;
    
    /**
     * Entries are compared exactly against entity type ids.
     */
    public String[] BLACKLISTED_MOBS = {
        "minecraft:ender_dragon",
        "minecraft:wither"
    };
}
