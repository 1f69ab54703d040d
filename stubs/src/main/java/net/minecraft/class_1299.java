// Stand-in for Minecraft 1.20.1's EntityType (class_1299): its text is its translation key, and
// method_5890 gives its registry id.
package net.minecraft;

public record class_1299(String id) {
    public static class_2960 method_5890(class_1299 type) { return new class_2960(type.id); }

    @Override
    public String toString() { return "entity." + id.replace(':', '.'); }
}
