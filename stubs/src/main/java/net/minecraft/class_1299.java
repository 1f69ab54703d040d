// Stand-in for Minecraft 1.20.1's EntityType (class_1299): its text is its id.
package net.minecraft;

public record class_1299(String id) {
    @Override
    public String toString() { return id; }
}
