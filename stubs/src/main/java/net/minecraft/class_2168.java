// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168): method_9228 is its entity.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record class_2168(class_1297 method_9228, int level, Consumer<String> output) {
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * Ignores broadcast, while Minecraft also relays broadcast feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { output.accept(feedback.get().toString()); }
    public void method_9213(class_2561 error) { output.accept("Error: " + error); }
    public class_1937 method_9225() { return method_9228.method_37908(); }
}
