// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324): its base value.
package net.minecraft;

public class class_1324 {
    double base;

    public class_1324(double base) { this.base = base; }

    public void method_6192(double base) { this.base = base; }
}
