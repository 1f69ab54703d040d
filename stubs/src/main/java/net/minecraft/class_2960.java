// Stand-in for Minecraft 1.20.1's Identifier (class_2960), such as minecraft:the_nether.
package net.minecraft;

/**
 * Any string is kept as is, without the namespace and path checks the real Identifier makes.
 */
public record class_2960(String id) {
    @Override
    public String toString() { return id; }
}
