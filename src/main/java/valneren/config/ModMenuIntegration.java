/*
 * Builds the Cloth Config settings screen that Mod Menu opens for this mod. Each call to the
 * factory makes a new screen whose entries start from the current static ModConfig fields, sorted
 * into six categories by the private helper methods. Editing changes only the on-screen entries.
 * On save, each entry's save consumer writes its value back into a ModConfig field, and
 * ConfigHandler.saveConfig is then run to persist them.
 */
package valneren.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Arrays;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs every time Mod Menu asks for the screen; parent is the screen shown
        // again when this one closes. Because entries are built here rather than cached, they
        // always open with whatever ModConfig holds at that moment.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Mob Height Settings"))
                .setTransparentBackground(true);

            // One entry builder serves every helper. It only creates entries; addEntry on a
            // category is what places them in that tab.
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // General Settings
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General Settings"));
            addGeneralSettings(general, entryBuilder);

            // Combat Settings
            ConfigCategory combat = builder.getOrCreateCategory(class_2561.method_43470("Combat Settings"));
            addCombatSettings(combat, entryBuilder);

            // Mob Categories
            ConfigCategory mobCategories = builder.getOrCreateCategory(class_2561.method_43470("Mob Categories"));
            addMobCategories(mobCategories, entryBuilder);

            // Blacklist Settings
            ConfigCategory blacklist = builder.getOrCreateCategory(class_2561.method_43470("Blacklist Settings"));
            addBlacklistSettings(blacklist, entryBuilder);

            // Dimension Settings
            ConfigCategory dimensions = builder.getOrCreateCategory(class_2561.method_43470("Dimension Scaling"));
            addDimensionSettings(dimensions, entryBuilder);

            // Biome Settings
            ConfigCategory biomes = builder.getOrCreateCategory(class_2561.method_43470("Biome Scaling"));
            addBiomeSettings(biomes, entryBuilder);

            // The entries' save consumers only assign the static ModConfig fields, so this
            // runnable is what writes those values out when the player saves.
            builder.setSavingRunnable(ConfigHandler::saveConfig);

            return builder.build();
        };
    }

    /**
     * The four toggles all reset to true. The ModConfig value passed in is only each entry's
     * starting state; setDefaultValue sets what the reset button restores.
     */
    private void addGeneralSettings(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        category.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Biome Scaling"), ModConfig.ENABLE_BIOME_SCALING)
            .setDefaultValue(true)
            .setSaveConsumer(newValue -> ModConfig.ENABLE_BIOME_SCALING = newValue)
            .build());

        category.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Dimension Scaling"), ModConfig.ENABLE_DIMENSION_SCALING)
            .setDefaultValue(true)
            .setSaveConsumer(newValue -> ModConfig.ENABLE_DIMENSION_SCALING = newValue)
            .build());

        category.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Attribute Scaling"), ModConfig.ENABLE_ATTRIBUTE_SCALING)
            .setDefaultValue(true)
            .setSaveConsumer(newValue -> ModConfig.ENABLE_ATTRIBUTE_SCALING = newValue)
            .build());

        category.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable Speed Scaling"), ModConfig.ENABLE_SPEED_SCALING)
            .setDefaultValue(true)
            .setSaveConsumer(newValue -> ModConfig.ENABLE_SPEED_SCALING = newValue)
            .build());

        // The float field limits input to the range 0.1 to 5.0, and this same range is used by
        // every multiplier and scale field in this class.
        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Speed Scale Factor"), ModConfig.SPEED_SCALE_FACTOR)
            .setDefaultValue(1.2f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.SPEED_SCALE_FACTOR = newValue)
            .build());
    }

    private void addCombatSettings(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        // The two combat factors reset to 1.0 and are stored in separate ModConfig fields, so
        // dealt and taken damage can be tuned on their own.
        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Damage Dealt Scaling"), ModConfig.DAMAGE_DEALT_SCALE_FACTOR)
            .setDefaultValue(1.0f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.DAMAGE_DEALT_SCALE_FACTOR = newValue)
            .build());

        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Damage Taken Scaling"), ModConfig.DAMAGE_TAKEN_SCALE_FACTOR)
            .setDefaultValue(1.0f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.DAMAGE_TAKEN_SCALE_FACTOR = newValue)
            .build());
    }

    private void addMobCategories(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        // Each name string becomes part of the entry labels and is also the key that
        // setMobMinValue and setMobMaxValue switch on. A new category needs matching cases in both
        // switches, or its saved values are dropped.
        addMobCategoryEntry(category, entryBuilder, "Tiny", ModConfig.TINY_MOB_MIN, ModConfig.TINY_MOB_MAX, 0.6f, 1.0f);
        addMobCategoryEntry(category, entryBuilder, "Small", ModConfig.SMALL_MOB_MIN, ModConfig.SMALL_MOB_MAX, 0.7f, 1.1f);
        addMobCategoryEntry(category, entryBuilder, "Medium", ModConfig.MEDIUM_MOB_MIN, ModConfig.MEDIUM_MOB_MAX, 0.85f, 1.2f);
        addMobCategoryEntry(category, entryBuilder, "Large", ModConfig.LARGE_MOB_MIN, ModConfig.LARGE_MOB_MAX, 0.9f, 1.3f);
        addMobCategoryEntry(category, entryBuilder, "Humanoid", ModConfig.HUMANOID_MIN, ModConfig.HUMANOID_MAX, 0.8f, 0.95f);
    }

    /**
     * Adds a minimum and a maximum field for one mob category. minValue and maxValue are read
     * once, when the screen is built. The save lambdas capture name and route the edited value
     * through the switch-based setters. The two fields are checked separately, so a minimum above
     * the maximum is accepted here.
     */
    private void addMobCategoryEntry(ConfigCategory category, ConfigEntryBuilder entryBuilder, String name, float minValue, float maxValue, float defaultMin, float defaultMax) {
        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470(name + " Mob Minimum"), minValue)
            .setDefaultValue(defaultMin)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> setMobMinValue(name, newValue))
            .build());

        // The lower bound of the maximum field is the category's default minimum, not its current
        // minimum. For Tiny, the maximum cannot go below 0.6 even if the minimum was set to 0.3.
        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470(name + " Mob Maximum"), maxValue)
            .setDefaultValue(defaultMax)
            .setMin(defaultMin)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> setMobMaxValue(name, newValue))
            .build());
    }

    private void addBlacklistSettings(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        // Arrays.asList wraps the current array as the editable starting list. On save, the edited
        // list is copied into a new String array that replaces the ModConfig.BLACKLISTED_MOBS
        // reference, and an empty list yields an empty array. Reset restores the two listed IDs.
        category.addEntry(entryBuilder.startStrList(class_2561.method_43470("Blacklisted Mobs"), Arrays.asList(ModConfig.BLACKLISTED_MOBS))
            .setDefaultValue(Arrays.asList("minecraft:ender_dragon", "minecraft:wither"))
            .setTooltip(class_2561.method_43470("Enter mob IDs to blacklist (e.g., minecraft:zombie)"))
            .setSaveConsumer(newValue -> ModConfig.BLACKLISTED_MOBS = newValue.toArray(new String[0]))
            .build());
    }

    private void addDimensionSettings(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        // The Nether and End multipliers reset to 1.2 and 1.3 and share the 0.1 to 5.0 range used
        // by the other fields.
        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Nether Multiplier"), ModConfig.NETHER_MULTIPLIER)
            .setDefaultValue(1.2f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.NETHER_MULTIPLIER = newValue)
            .build());

        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("End Multiplier"), ModConfig.END_MULTIPLIER)
            .setDefaultValue(1.3f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.END_MULTIPLIER = newValue)
            .build());
    }

    private void addBiomeSettings(ConfigCategory category, ConfigEntryBuilder entryBuilder) {
        // The three biome multipliers reset to 1.1, 1.2 and 0.9 respectively, each bounded to 0.1
        // to 5.0 like the other fields.
        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Desert Multiplier"), ModConfig.DESERT_MULTIPLIER)
            .setDefaultValue(1.1f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.DESERT_MULTIPLIER = newValue)
            .build());

        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Jungle Multiplier"), ModConfig.JUNGLE_MULTIPLIER)
            .setDefaultValue(1.2f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.JUNGLE_MULTIPLIER = newValue)
            .build());

        category.addEntry(entryBuilder.startFloatField(class_2561.method_43470("Snow Multiplier"), ModConfig.SNOW_MULTIPLIER)
            .setDefaultValue(0.9f)
            .setMin(0.1f)
            .setMax(5.0f)
            .setSaveConsumer(newValue -> ModConfig.SNOW_MULTIPLIER = newValue)
            .build());
    }

    /**
     * Maps a category name to its minimum field in ModConfig. Any name without a case falls
     * through the switch, so nothing is written for it.
     */
    private void setMobMinValue(String category, float value) {
        switch (category) {
            case "Tiny": ModConfig.TINY_MOB_MIN = value; break;
            case "Small": ModConfig.SMALL_MOB_MIN = value; break;
            case "Medium": ModConfig.MEDIUM_MOB_MIN = value; break;
            case "Large": ModConfig.LARGE_MOB_MIN = value; break;
            case "Humanoid": ModConfig.HUMANOID_MIN = value; break;
        }
    }

    /**
     * Mirrors setMobMinValue for the maximum fields, with the same exact, case-sensitive name
     * matching.
     */
    private void setMobMaxValue(String category, float value) {
        switch (category) {
            case "Tiny": ModConfig.TINY_MOB_MAX = value; break;
            case "Small": ModConfig.SMALL_MOB_MAX = value; break;
            case "Medium": ModConfig.MEDIUM_MOB_MAX = value; break;
            case "Large": ModConfig.LARGE_MOB_MAX = value; break;
            case "Humanoid": ModConfig.HUMANOID_MAX = value; break;
        }
    }
}
