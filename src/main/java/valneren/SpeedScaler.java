package valneren;

import valneren.config.ModConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

/**
 * Scales an entity's movement speed base with its size.
 */
public class SpeedScaler {

    public void adjustSpeed(class_1309 entity, float scale) {
        // Don't scale player speed
        if (entity instanceof class_1657) {
            return;
        }

        if (entity.method_5996(class_5134.field_23719) != null) {
            double baseSpeed = entity.method_26826(class_5134.field_23719);
            // Multiplies the current base, so a second call compounds: base 0.25, scale 2 and
            // factor 1.2 give 0.6, then 1.44.
            entity.method_5996(class_5134.field_23719).method_6192(baseSpeed * scale * ModConfig.SPEED_SCALE_FACTOR);
        }
    }
}
