// Stand-in for Minecraft 1.20.1's Entity (class_1297): its type, world, position, size and uuid.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299 type;
    private final class_1937 world;
    private final double x, y, z;
    private final float width, height;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1299 type, class_1937 world, double x, double y, double z, float width, float height) {
        this.type = type;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public class_1299 method_5864() { return type; }
    public UUID method_5667() { return uuid; }
    /**
     * Fixed here; in game, Pehkui's base scale also changes an entity's width and height.
     */
    public float method_17681() { return width; }
    public float method_17682() { return height; }
}
