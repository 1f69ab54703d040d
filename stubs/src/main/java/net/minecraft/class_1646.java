// Stand-in for Minecraft 1.20.1's VillagerEntity (class_1646).
package net.minecraft;

public class class_1646 extends class_1309 {
    public class_1646(class_1937 world, double x, double y, double z, float width, float height) {
        super(new class_1299("minecraft:villager"), world, x, y, z, width, height);
    }
}
