// Stand-in for Minecraft 1.20.1's EntityAttributes (class_5134).
package net.minecraft;

/**
 * These attributes carry no default value or range, unlike the real ones.
 */
public class class_5134 {
    public static final class_1320 field_23716 = new class_1320(); // max health
    public static final class_1320 field_23718 = new class_1320(); // knockback resistance
    public static final class_1320 field_23719 = new class_1320(); // movement speed
    public static final class_1320 field_23721 = new class_1320(); // attack damage
}
