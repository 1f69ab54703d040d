// Stand-in for Minecraft 1.20.1's RegistryKey (class_5321): method_29177 is its identifier.
package net.minecraft;

public record class_5321(class_2960 method_29177) {
}
