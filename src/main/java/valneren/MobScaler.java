/*
 * calculateScale only draws a clamped size from a range picked by height and width. scaleEntity
 * applies a size through Pehkui and records it in a uuid map. The two lookups read that map first,
 * then Pehkui's live base scale.
 */
package valneren;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import valneren.config.ModConfig;

import net.minecraft.class_1309;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Picks a scale from the entity's size category and sets it as the Pehkui base scale. The scales
 * given are cached by uuid; Pehkui keeps them with the entity once the cache is cleared.
 */
public class MobScaler {
    private final Map<UUID, Float> scaleCache = new HashMap<>();
    private final Random random = new Random();

    public float calculateScale(class_1309 entity) {
        float width = entity.method_17681();
        float height = entity.method_17682();
        float min;
        float max;
        // Order matters: width is tested only for mobs 1.0 or taller, so a 0.9 by 1.4 cow is too
        // wide for humanoid and lands in medium.
        if (height < 0.5f) {
            min = ModConfig.TINY_MOB_MIN;
            max = ModConfig.TINY_MOB_MAX;
        } else if (height < 1.0f) {
            min = ModConfig.SMALL_MOB_MIN;
            max = ModConfig.SMALL_MOB_MAX;
        } else if (width <= 0.7f && height <= 2.2f) {
            min = ModConfig.HUMANOID_MIN;
            max = ModConfig.HUMANOID_MAX;
        } else if (height < 1.6f) {
            min = ModConfig.MEDIUM_MOB_MIN;
            max = ModConfig.MEDIUM_MOB_MAX;
        } else {
            min = ModConfig.LARGE_MOB_MIN;
            max = ModConfig.LARGE_MOB_MAX;
        }
        // nextFloat is in [0, 1), so bounds 0.8 and 0.95 with a draw of 0.5 give 0.875, and equal
        // bounds give that bound.
        float scale = min + random.nextFloat() * (max - min);
        return Math.max(ModConfig.MIN_SCALE, Math.min(ModConfig.MAX_SCALE, scale));
    }

    public void scaleEntity(class_1309 entity, float scale) {
        ScaleTypes.BASE.getScaleData(entity).setScale(scale);
        scaleCache.put(entity.method_5667(), scale);
    }

    /**
     * A scale that came out exactly 1.0 and has left the cache reads as not stored.
     */
    public boolean hasStoredScale(class_1309 entity) {
        return scaleCache.containsKey(entity.method_5667())
            || ScaleTypes.BASE.getScaleData(entity).getScale() != 1.0f;
    }

    public float getStoredScale(class_1309 entity) {
        Float cached = scaleCache.get(entity.method_5667());
        return cached != null ? cached : ScaleTypes.BASE.getScaleData(entity).getScale();
    }

    public void clearCache() {
        scaleCache.clear();
    }
}
