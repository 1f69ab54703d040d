// Stand-in for the Fabric API's ServerLivingEntityEvents: ALLOW_DAMAGE.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    /**
     * Fabric's class also has ALLOW_DEATH and AFTER_DEATH; this stub has only ALLOW_DAMAGE.
     */
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>();

    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }
}
