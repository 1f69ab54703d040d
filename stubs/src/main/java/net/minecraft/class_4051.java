// Stand-in for Minecraft 1.20.1's TargetPredicate (class_4051); it lets every entity through.
package net.minecraft;

public class class_4051 {
    public static class_4051 method_36626() { return new class_4051(); }
}
