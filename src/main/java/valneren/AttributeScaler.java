package valneren;

import valneren.config.ModConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Sets an entity's stat bases and its Pehkui attack and defense scales from one size factor. The
 * attack scale holds the factor set before, which is taken out of the current bases first, so
 * running it twice on the same entity scales attack and health once.
 */
public class AttributeScaler {
    
    public void scaleAttributes(class_1309 entity, float scale) {
        // Don't scale player attributes
        if (entity instanceof class_1657) {
            return;
        }
        if (!ModConfig.ENABLE_ATTRIBUTE_SCALING) {
            return;
        }
        float previousScale = ScaleTypes.ATTACK.getScaleData(entity).getScale();

        // Scale attack damage
        if (entity.method_5996(class_5134.field_23721) != null) {
            double baseAttack = entity.method_26826(class_5134.field_23721) / previousScale;
            entity.method_5996(class_5134.field_23721).method_6192(baseAttack * scale);
        }

        // Scale max health
        if (entity.method_5996(class_5134.field_23716) != null) {
            double baseHealth = entity.method_26826(class_5134.field_23716) / previousScale;
            entity.method_5996(class_5134.field_23716).method_6192(baseHealth * scale);
            // Without this the mob keeps its old health value after max health changes.
            entity.method_6033(entity.method_6032() * scale / previousScale); // Keep the share of max health
        }

        // Scale knockback
        if (entity.method_5996(class_5134.field_23718) != null) {
            double baseKnockback = entity.method_26826(class_5134.field_23718) - Math.min(previousScale - 1.0F, 0.5F);
            // Cap knockback scaling
            double knockbackScale = Math.min(scale - 1.0F, 0.5F);
            entity.method_5996(class_5134.field_23718).method_6192(baseKnockback + knockbackScale);
        }

        // Update Pehkui scales
        ScaleTypes.ATTACK.getScaleData(entity).setScale(scale);
        ScaleTypes.DEFENSE.getScaleData(entity).setScale(scale);
    }
}
