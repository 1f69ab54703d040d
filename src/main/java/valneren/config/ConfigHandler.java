/*
 * Moves settings between valneren.json, a Config object and the static fields of ModConfig, which
 * the rest of the code reads. loadConfig parses the file into a new Config and copies every field
 * into ModConfig; when the file is missing it writes one from the current ModConfig values
 * instead. saveConfig goes the other way, copying ModConfig into the Config before writing it.
 * Errors are printed to standard error and never thrown to the caller.
 */
package valneren.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigHandler {
    /**
     * Resolved once, when the class first loads, inside the Fabric config directory.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("valneren.json");
    /**
     * Pretty printing puts one field per line in the written file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Replaced by each successful load; saveConfig overwrites its fields from ModConfig before
     * writing.
     */
    private static Config config = new Config();

    public static void loadConfig() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                String json = Files.readString(CONFIG_PATH);
                // An empty file gives null, and the earlier values stay in effect.
                Config loaded = GSON.fromJson(json, Config.class);
                if (loaded != null) {
                    // The whole object is swapped, so a key absent from the file falls back to
                    // Config's default, not to the value from an earlier load. A file holding only
                    // MIN_SCALE resets MAX_SCALE to 1.4.
                    config = loaded;
                    updateModConfig();
                }
            } else {
                // On first run this writes the ModConfig values, which are the built-in defaults
                // unless something changed them, and leaves ModConfig as it is.
                saveConfig();
            }
        } catch (IOException | JsonParseException e) {
            // On a read error or malformed JSON the earlier values stay in effect.
            System.err.println("Error loading config: " + e.getMessage());
        }
    }

    public static void saveConfig() {
        try {
            // Copying from ModConfig first makes the file match the values currently in use.
            updateConfigFromMod();
            String json = GSON.toJson(config);
            // Files.writeString creates the file or truncates an existing one; a missing config
            // directory ends in the caught IOException.
            Files.writeString(CONFIG_PATH, json);
        } catch (IOException e) {
            System.err.println("Error saving config: " + e.getMessage());
        }
    }

    /**
     * Each field is copied by hand, so a new setting needs a line here, a line in
     * updateConfigFromMod, and matching fields in Config and ModConfig.
     */
    private static void updateModConfig() {
        ModConfig.MIN_SCALE = config.MIN_SCALE;
        ModConfig.MAX_SCALE = config.MAX_SCALE;
        ModConfig.TINY_MOB_MIN = config.TINY_MOB_MIN;
        ModConfig.TINY_MOB_MAX = config.TINY_MOB_MAX;
        ModConfig.SMALL_MOB_MIN = config.SMALL_MOB_MIN;
        ModConfig.SMALL_MOB_MAX = config.SMALL_MOB_MAX;
        ModConfig.MEDIUM_MOB_MIN = config.MEDIUM_MOB_MIN;
        ModConfig.MEDIUM_MOB_MAX = config.MEDIUM_MOB_MAX;
        ModConfig.LARGE_MOB_MIN = config.LARGE_MOB_MIN;
        ModConfig.LARGE_MOB_MAX = config.LARGE_MOB_MAX;
        ModConfig.HUMANOID_MIN = config.HUMANOID_MIN;
        ModConfig.HUMANOID_MAX = config.HUMANOID_MAX;
        ModConfig.ENABLE_BIOME_SCALING = config.ENABLE_BIOME_SCALING;
        ModConfig.ENABLE_DIMENSION_SCALING = config.ENABLE_DIMENSION_SCALING;
        ModConfig.ENABLE_ATTRIBUTE_SCALING = config.ENABLE_ATTRIBUTE_SCALING;
        ModConfig.ENABLE_SPEED_SCALING = config.ENABLE_SPEED_SCALING;
        ModConfig.NETHER_MULTIPLIER = config.NETHER_MULTIPLIER;
        ModConfig.END_MULTIPLIER = config.END_MULTIPLIER;
        ModConfig.DESERT_MULTIPLIER = config.DESERT_MULTIPLIER;
        ModConfig.JUNGLE_MULTIPLIER = config.JUNGLE_MULTIPLIER;
        ModConfig.SNOW_MULTIPLIER = config.SNOW_MULTIPLIER;
        ModConfig.DAMAGE_DEALT_SCALE_FACTOR = config.DAMAGE_DEALT_SCALE_FACTOR;
        ModConfig.DAMAGE_TAKEN_SCALE_FACTOR = config.DAMAGE_TAKEN_SCALE_FACTOR;
        ModConfig.SPEED_SCALE_FACTOR = config.SPEED_SCALE_FACTOR;
        // The array is shared by reference, not copied, so Config and ModConfig point at the same
        // blacklist.
        ModConfig.BLACKLISTED_MOBS = config.BLACKLISTED_MOBS;
    }

    private static void updateConfigFromMod() {
        config.MIN_SCALE = ModConfig.MIN_SCALE;
        config.MAX_SCALE = ModConfig.MAX_SCALE;
        config.TINY_MOB_MIN = ModConfig.TINY_MOB_MIN;
        config.TINY_MOB_MAX = ModConfig.TINY_MOB_MAX;
        config.SMALL_MOB_MIN = ModConfig.SMALL_MOB_MIN;
        config.SMALL_MOB_MAX = ModConfig.SMALL_MOB_MAX;
        config.MEDIUM_MOB_MIN = ModConfig.MEDIUM_MOB_MIN;
        config.MEDIUM_MOB_MAX = ModConfig.MEDIUM_MOB_MAX;
        config.LARGE_MOB_MIN = ModConfig.LARGE_MOB_MIN;
        config.LARGE_MOB_MAX = ModConfig.LARGE_MOB_MAX;
        config.HUMANOID_MIN = ModConfig.HUMANOID_MIN;
        config.HUMANOID_MAX = ModConfig.HUMANOID_MAX;
        config.ENABLE_BIOME_SCALING = ModConfig.ENABLE_BIOME_SCALING;
        config.ENABLE_DIMENSION_SCALING = ModConfig.ENABLE_DIMENSION_SCALING;
        config.ENABLE_ATTRIBUTE_SCALING = ModConfig.ENABLE_ATTRIBUTE_SCALING;
        config.ENABLE_SPEED_SCALING = ModConfig.ENABLE_SPEED_SCALING;
        config.NETHER_MULTIPLIER = ModConfig.NETHER_MULTIPLIER;
        config.END_MULTIPLIER = ModConfig.END_MULTIPLIER;
        config.DESERT_MULTIPLIER = ModConfig.DESERT_MULTIPLIER;
        config.JUNGLE_MULTIPLIER = ModConfig.JUNGLE_MULTIPLIER;
        config.SNOW_MULTIPLIER = ModConfig.SNOW_MULTIPLIER;
        config.DAMAGE_DEALT_SCALE_FACTOR = ModConfig.DAMAGE_DEALT_SCALE_FACTOR;
        config.DAMAGE_TAKEN_SCALE_FACTOR = ModConfig.DAMAGE_TAKEN_SCALE_FACTOR;
        config.SPEED_SCALE_FACTOR = ModConfig.SPEED_SCALE_FACTOR;
        config.BLACKLISTED_MOBS = ModConfig.BLACKLISTED_MOBS;
    }
}
