// Stand-in for Minecraft 1.20.1's Text (class_2561).
package net.minecraft;

public record class_2561(String string) {
    public static class_2561 method_43470(String string) { return new class_2561(string); }

    @Override
    public String toString() { return string; }
}
