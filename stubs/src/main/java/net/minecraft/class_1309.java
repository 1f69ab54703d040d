// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): attributes, health and damage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private float health = 20;

    public class_1309(class_1299 type, class_1937 world, double x, double y, double z, float width, float height) {
        super(type, world, x, y, z, width, height);
        // Every type gets these bases; in Minecraft they differ by type.
        attributes.put(class_5134.field_23716, new class_1324(20));
        attributes.put(class_5134.field_23721, new class_1324(2));
        attributes.put(class_5134.field_23718, new class_1324(0));
        attributes.put(class_5134.field_23719, new class_1324(0.25));
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public double method_26826(class_1320 attribute) { return attributes.get(attribute).base; }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_26826(class_5134.field_23716); }

    /** Damage, taken from health when every ALLOW_DAMAGE callback allows it. */
    public boolean method_5643(class_1282 source, float amount) {
        for (ServerLivingEntityEvents.AllowDamage callback : ServerLivingEntityEvents.ALLOW_DAMAGE.listeners) {
            if (!callback.allowDamage(this, source, amount)) {
                return false;
            }
        }
        // Minecraft applies armor and other reductions first; here the whole amount comes off.
        method_6033(health - amount);
        return true;
    }
}
