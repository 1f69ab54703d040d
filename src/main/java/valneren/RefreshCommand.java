/*
 * Hooks a callback that lets sources passing method_9259(2) reload valneren.json through
 * ConfigHandler and sends a confirmation back to the caller.
 */
package valneren;

import valneren.config.ConfigHandler;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Registers the same refreshmobheight command as the one built in ValneRen.
 */
public class RefreshCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("refreshmobheight")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    // The command returns 1 after this call even when loadConfig has printed a
                    // read or parse error and kept the earlier values, since loadConfig catches
                    // those errors itself.
                    ConfigHandler.loadConfig();
                    context.getSource().method_9226(
                        () -> class_2561.method_43470("Mob Height settings refreshed"),
                        true
                    );
                    return 1;
                }));
        });
    }
}
