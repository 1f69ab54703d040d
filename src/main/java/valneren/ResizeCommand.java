/*
 * Registers a resize command that takes one scale argument, finds a living entity around the
 * executing living entity with the world's method_21726 query, and hands that target and the scale
 * to MobScaler.scaleEntity before reporting the result. The MobScaler passed to register is
 * captured by the callback and used on every run.
 */
package valneren;

import com.mojang.brigadier.arguments.FloatArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_4051;

public class ResizeCommand {
    private final MobScaler mobScaler;
    /**
     * One target predicate from class_4051.method_36626(), built once and reused by every run.
     */
    private static final class_4051 VALID_TARGET = class_4051.method_36626();

    public ResizeCommand(MobScaler mobScaler) {
        this.mobScaler = mobScaler;
    }

    public static void register(MobScaler mobScaler) {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("resize")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("scale", FloatArgumentType.floatArg(0.1f, 10.0f))
                    .executes(context -> {
                        class_1297 sourceEntity = context.getSource().method_9228();
                        // A source whose method_9228() result is not a class_1309 gets result 0
                        // and no message.
                        if (sourceEntity instanceof class_1309 player) {
                            // The search area is the source entity's method_5829() value passed
                            // through method_1014(5.0); when nothing matches, the query gives
                            // null.
                            class_1309 target = context.getSource().method_9225()
                                .method_21726(class_1309.class, VALID_TARGET, 
                                    player, player.method_23317(), player.method_23318(), player.method_23321(),
                                    player.method_5829().method_1014(5.0));
                            
                            if (target == null) {
                                context.getSource().method_9213(
                                    class_2561.method_43470("No mob found within range"));
                                return 0;
                            }

                            float scale = FloatArgumentType.getFloat(context, "scale");
                            // Only MobScaler is called on this path, so attributes and speed are
                            // not changed by it.
                            mobScaler.scaleEntity(target, scale);
                            
                            context.getSource().method_9226(
                                () -> class_2561.method_43470("Resized mob to " + scale + "x"),
                                true
                            );
                            return 1;
                        }
                        return 0;
                    })));
        });
    }
}
