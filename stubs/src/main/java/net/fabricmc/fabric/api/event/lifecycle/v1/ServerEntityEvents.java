// Stand-in for the Fabric API's ServerEntityEvents: ENTITY_LOAD.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

public final class ServerEntityEvents {
    /**
     * Fabric's class also has ENTITY_UNLOAD, which this stub lacks.
     */
    public static final Event<Load> ENTITY_LOAD = new Event<>();

    public interface Load {
        void onLoad(class_1297 entity, class_1937 world);
    }
}
