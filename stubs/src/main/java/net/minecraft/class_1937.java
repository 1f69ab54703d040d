// Stand-in for Minecraft 1.20.1's World (class_1937): one dimension, its entities and biomes.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final class_5321 key;
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, String> biomes = new HashMap<>();

    public class_1937(class_5321 key) { this.key = key; }

    /** Loaded when the chunk lies within 10 chunks of chunk 0, 0. */
    public boolean method_22340(class_2338 pos) {
        return Math.max(Math.abs(pos.x() >> 4), Math.abs(pos.z() >> 4)) <= 10;
    }

    public class_5321 method_44013() { return key; }

    public String method_23753(class_2338 pos) { return biomes.getOrDefault(pos, "minecraft:plains"); }

    /** The living entity of the type closest to x y z whose box meets the given box, except one. */
    public <T extends class_1309> T method_21726(Class<? extends T> type, class_4051 predicate, class_1309 except,
            double x, double y, double z, class_238 box) {
        // The predicate is ignored here; Minecraft filters candidates with it.
        T closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (class_1297 entity : entities) {
            double dx = entity.method_23317() - x, dy = entity.method_23318() - y, dz = entity.method_23321() - z;
            double distance = dx * dx + dy * dy + dz * dz;
            if (entity != except && type.isInstance(entity) && box.intersects(entity.method_5829()) && distance < closestDistance) {
                closest = type.cast(entity);
                closestDistance = distance;
            }
        }
        return closest;
    }
}
