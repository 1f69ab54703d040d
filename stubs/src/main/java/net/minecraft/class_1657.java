// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657).
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, double x, double y, double z) {
        super(new class_1299("minecraft:player"), world, x, y, z, 0.6f, 1.8f);
    }
}
