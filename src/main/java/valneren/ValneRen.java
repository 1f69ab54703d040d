/*
 * Wires the mod into the server. It loads the settings once, then scales each living entity as it
 * loads, either back to a scale MobScaler already stores for it or to a new one built from its
 * type, dimension and biome. That one scale feeds MobScaler, AttributeScaler and, when enabled,
 * SpeedScaler. A damage handler rescales hits between two living entities by their stored scales,
 * and the dealingScaledDamage flag lets its own re-dealt hit through. It also clears MobScaler's
 * cache on a fixed tick interval and registers the resize and refreshmobheight commands.
 */
package valneren;

import com.mojang.brigadier.arguments.FloatArgumentType;

import valneren.config.ConfigHandler;
import valneren.config.ModConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_4051;

public class ValneRen implements ModInitializer {
    /**
     * One instance of each helper, shared by every handler registered below.
     */
    private final MobScaler mobScaler = new MobScaler();
    private final AttributeScaler attributeScaler = new AttributeScaler();
    private final SpawnOverrides spawnOverrides = new SpawnOverrides();
    private final SpeedScaler speedScaler = new SpeedScaler();
    
    private static final String SCALE_KEY = "VMH_Scale";
    private static final int CACHE_CLEANUP_INTERVAL = 6000; // 5 minutes at 20 TPS
    // Set while the scaled amount is dealt, so that this second hit goes through as it is.
    private boolean dealingScaledDamage;

    @Override
    public void onInitialize() {
        // Loaded before any handler is registered, so the first entity loads already see the
        // file's values.
        ConfigHandler.loadConfig();

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1309 livingEntity) {
                // When the world's method_22340 check on the entity's block position fails, the
                // entity keeps its current size and stats.
                if (!entity.method_37908().method_22340(entity.method_24515())) {
                    return;
                }
                loadEntityScale(livingEntity);
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs only on ticks whose counter is an exact multiple of the interval; on every
            // other tick this handler does nothing.
            if (server.method_3780() % CACHE_CLEANUP_INTERVAL == 0) {
                mobScaler.clearCache();
            }
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            class_1297 sourceEntity = source.method_5529();
            // Hits with no living source entity, and the re-dealt hit while the flag is set, pass
            // through unchanged.
            if (!dealingScaledDamage && sourceEntity instanceof class_1309 attacker) {
                float attackerScale = mobScaler.getStoredScale(attacker);
                float targetScale = mobScaler.getStoredScale(entity);
                
                // Example with both factors at 1: a 4 damage hit from a scale 2 attacker on a
                // scale 0.5 target becomes 4 × 2 = 8, then 8 × (1 / 0.5) = 16; the same hit on a
                // scale 2 target ends at 8 × (1 / 2) = 4.
                amount *= attackerScale * ModConfig.DAMAGE_DEALT_SCALE_FACTOR;
                amount *= (1.0f / targetScale) * ModConfig.DAMAGE_TAKEN_SCALE_FACTOR;
                // The event can only allow or cancel, so the scaled amount is dealt here and the
                // first hit is cancelled.
                dealingScaledDamage = true;
                entity.method_5643(source, amount);
                // Clearing the flag right after means the next hit from outside is scaled again.
                dealingScaledDamage = false;
                return false;
            }
            return true;
        });

        // This resize also runs AttributeScaler, so attack, health and knockback follow the new
        // scale; speed is not changed on this path.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("resize")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("scale", FloatArgumentType.floatArg(0.1f, 10.0f))
                    .executes(context -> {
                        class_1297 sourceEntity = context.getSource().method_9228();
                        if (sourceEntity instanceof class_1309 player) {
                            class_1309 target = context.getSource().method_9225()
                                .method_21726(class_1309.class, class_4051.method_36626(), 
                                    player, player.method_23317(), player.method_23318(), player.method_23321(),
                                    player.method_5829().method_1014(5.0));
                            
                            if (target == null) {
                                context.getSource().method_9213(
                                    class_2561.method_43470("No mob found within range"));
                                return 0;
                            }

                            float scale = FloatArgumentType.getFloat(context, "scale");
                            mobScaler.scaleEntity(target, scale);
                            attributeScaler.scaleAttributes(target, scale);
                            
                            context.getSource().method_9226(
                                () -> class_2561.method_43470("Resized mob to " + scale + "x"),
                                true
                            );
                            return 1;
                        }
                        return 0;
                    })));
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("refreshmobheight")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    // Reloading updates ModConfig only and does not rescale any entity by itself.
                    ConfigHandler.loadConfig();
                    context.getSource().method_9226(
                        () -> class_2561.method_43470("Mob Height settings refreshed"),
                        true
                    );
                    return 1;
                }));
        });
    }

    private void loadEntityScale(class_1309 entity) {
        // Repeat loads leave attack and health where the first load put them, because
        // AttributeScaler works from the attack scale it set before.
        if (mobScaler.hasStoredScale(entity)) {
            float savedScale = mobScaler.getStoredScale(entity);
            mobScaler.scaleEntity(entity, savedScale);
            attributeScaler.scaleAttributes(entity, savedScale);
            if (ModConfig.ENABLE_SPEED_SCALING) {
                speedScaler.adjustSpeed(entity, savedScale);
            }
        } else {
            // An entity without a stored scale is handled as a new spawn.
            handleMobSpawn(entity);
        }
    }

    private void handleMobSpawn(class_1309 entity) {
        if (isBlacklisted(entity)) {
            return;
        }

        // Both keys are plain strings: the dimension is the string form of the world's registry
        // key id, and the biome is the string form of what method_23753 returns at the entity's
        // block position. SpawnOverrides looks up its multipliers by these strings.
        String dimension = entity.method_37908().method_44013().method_29177().toString();
        String biome = entity.method_37908().method_23753(entity.method_24515()).toString();
        
        float dimensionScale = spawnOverrides.getDimensionScale(dimension);
        float biomeScale = spawnOverrides.getBiomeScale(biome);
        float baseScale = mobScaler.calculateScale(entity);
        // Example: a base of 1.1 in a dimension giving 1.2 and a biome giving 1.0 ends at 1.1 ×
        // 1.2 × 1.0 = 1.32.
        float finalScale = baseScale * dimensionScale * biomeScale;

        if (entity instanceof class_1646) {
            // class_1646 entities are held to at most 0.95 after all multipliers; smaller values
            // pass through unchanged.
            finalScale = Math.min(finalScale, 0.95f);
        }

        mobScaler.scaleEntity(entity, finalScale);
        attributeScaler.scaleAttributes(entity, finalScale);
        if (ModConfig.ENABLE_SPEED_SCALING) {
            speedScaler.adjustSpeed(entity, finalScale);
        }
    }

    private boolean isBlacklisted(class_1309 entity) {
        // Matches on the registry id of the entity type and is case sensitive. An empty blacklist
        // lets every mob through.
        String entityId = class_1299.method_5890(entity.method_5864()).toString();
        for (String blacklistedMob : ModConfig.BLACKLISTED_MOBS) {
            if (entityId.equals(blacklistedMob)) {
                return true;
            }
        }
        return false;
    }
}
