// Stand-in for Minecraft 1.20.1's CommandManager (class_2170): literal and argument builders.
package net.minecraft;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String literal) { return new ArgumentBuilder<>(literal, null); }
    /**
     * Only a FloatArgumentType is taken here; the real method takes any ArgumentType.
     */
    public static ArgumentBuilder<class_2168> method_9244(String name, FloatArgumentType type) { return new ArgumentBuilder<>(name, type); }
}
