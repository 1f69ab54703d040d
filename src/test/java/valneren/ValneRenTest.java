/*
 * Each test writes an empty JSON object to the config file and starts a fresh StandInServer, then
 * drives it with text commands through handle or the dispatcher and checks Pehkui base scales and
 * attribute bases. Several tests set ModConfig's static fields directly after the server starts.
 * Where a scale is drawn at random, expected stats are derived from the scale actually drawn.
 */
package valneren;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_5134;
import standin.StandInServer;
import valneren.config.Config;
import valneren.config.ModConfig;
import virtuoel.pehkui.api.ScaleTypes;

/** Plays the mod's jobs through the stand-in server, which loads it from fabric.mod.json. */
class ValneRenTest {
    /**
     * Relative to the working folder, the same file that the FabricLoader stub's config directory
     * leads to.
     */
    static final Path FILE = Path.of("config/valneren.json");
    StandInServer server;

    @BeforeEach
    void startWithDefaults() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{}");
        server = new StandInServer();
    }

    class_1309 spawn(String line) throws Exception {
        server.handle("spawn " + line);
        // Relies on the spawn command appending its mob last to server.entities.
        return server.entities.get(server.entities.size() - 1);
    }

    static float scale(class_1309 entity) {
        return ScaleTypes.BASE.getScaleData(entity).getScale();
    }

    static void assertStats(class_1309 entity, double health, double attack, double knockback, double speed) {
        assertEquals(health, entity.method_6063(), 1e-4);
        assertEquals(attack, entity.method_26826(class_5134.field_23721), 1e-4);
        assertEquals(knockback, entity.method_26826(class_5134.field_23718), 1e-4);
        assertEquals(speed, entity.method_26826(class_5134.field_23719), 1e-4);
    }

    @Test
    void startWritesTheDefaultsAndPutsAChangedFileInForce() throws Exception {
        // With the file deleted, startup writes the defaults; comparing parsed JSON ignores field
        // order and spacing.
        Files.delete(FILE);
        new StandInServer();
        assertEquals(JsonParser.parseString(new Gson().toJson(new Config())), JsonParser.parseString(Files.readString(FILE)));
        Files.writeString(FILE, "{\"NETHER_MULTIPLIER\": 2.0}");
        new StandInServer();
        assertEquals(2.0f, ModConfig.NETHER_MULTIPLIER);
        // Both an empty file and a truncated object leave the earlier 2.0 in force.
        for (String broken : List.of("", "{\"NETHER_MULTIPLIER\": 3.0,")) {
            Files.writeString(FILE, broken);
            new StandInServer();
            assertEquals(2.0f, ModConfig.NETHER_MULTIPLIER);
        }
    }

    @Test
    void aLoadingMobIsSizedByCategoryDimensionAndBiomeAndKeepsItsScale() throws Exception {
        class_1309 zombie = spawn("minecraft:zombie 0.6 1.95 3 64 0 minecraft:desert minecraft:the_nether");
        float s = scale(zombie);
        // The bounds are the humanoid range times 1.2 and 1.1, from 1.056 to 1.254, with 1e-5 for
        // float rounding.
        assertTrue(s >= 0.8f * 1.2f * 1.1f - 1e-5 && s <= 0.95f * 1.2f * 1.1f + 1e-5, "scale " + s);
        // For s = 1.1: health 22, attack 2.2, knockback 0.1, speed 0.33; knockback hits its 0.5
        // cap only from s = 1.5.
        assertStats(zombie, 20 * s, 2 * s, Math.min(s - 1, 0.5), 0.25 * s * 1.2);
        zombie.method_6033(10);
        // The reload must not scale again: max health stays 20 * s, not 20 * s * s, and current
        // health stays 10.
        server.handle("reload 1");
        assertEquals(s, scale(zombie));
        assertEquals(20 * s, zombie.method_6063(), 1e-4);
        assertEquals(2 * s, zombie.method_26826(class_5134.field_23721), 1e-4);
        assertEquals(Math.min(s - 1, 0.5), zombie.method_26826(class_5134.field_23718), 1e-4);
        assertEquals(10, zombie.method_6032(), 1e-4);
    }

    @Test
    void eachSizeCategoryPicksFromItsRangeWithinMinAndMaxScale() throws Exception {
        // One-value ranges make each draw fixed, and a plains biome gets no multiplier from
        // SpawnOverrides.
        ModConfig.TINY_MOB_MIN = ModConfig.TINY_MOB_MAX = 0.61f;
        ModConfig.SMALL_MOB_MIN = ModConfig.SMALL_MOB_MAX = 0.71f;
        ModConfig.HUMANOID_MIN = ModConfig.HUMANOID_MAX = 0.81f;
        ModConfig.MEDIUM_MOB_MIN = ModConfig.MEDIUM_MOB_MAX = 0.91f;
        ModConfig.LARGE_MOB_MIN = ModConfig.LARGE_MOB_MAX = 3f;
        assertEquals(0.61f, scale(spawn("minecraft:bee 0.7 0.45 1 64 1 minecraft:plains")));
        assertEquals(0.71f, scale(spawn("minecraft:fox 0.6 0.7 1 64 1 minecraft:plains")));
        assertEquals(0.81f, scale(spawn("minecraft:zombie 0.6 1.95 1 64 1 minecraft:plains")));
        assertEquals(0.91f, scale(spawn("minecraft:cow 0.9 1.4 1 64 1 minecraft:plains")));
        // The large range is 3, yet the clamp in calculateScale brings the result to 1.4.
        assertEquals(1.4f, scale(spawn("minecraft:iron_golem 1.4 2.7 1 64 1 minecraft:plains")));
    }

    @Test
    void blacklistedFarAndPlayerAreSparedAndVillagersCapped() throws Exception {
        // The wither and the zombie at x 1000 (chunk 62, beyond class_1937's 10-chunk loaded area)
        // keep scale 1.0 and default bases.
        for (String line : List.of("minecraft:wither 0.9 3.5 1 64 1 minecraft:plains",
                "minecraft:zombie 0.6 1.95 1000 64 0 minecraft:plains")) {
            class_1309 spared = spawn(line);
            assertEquals(1.0f, scale(spared));
            assertStats(spared, 20, 2, 0, 0.25);
        }
        // SpeedScaler returns early for class_1657, so the player keeps the default speed too.
        assertStats(server.player, 20, 2, 0, 0.25);
        assertEquals(0.95f, scale(spawn("minecraft:villager 0.6 1.95 1 64 1 minecraft:jungle minecraft:the_end")));
    }

    @Test
    void togglesKeepAttributesSpeedAndMultipliersWhenOff() throws Exception {
        ModConfig.ENABLE_ATTRIBUTE_SCALING = false;
        class_1309 zombie = spawn("minecraft:zombie 0.6 1.95 1 64 1 minecraft:plains");
        // With attribute scaling off, health, attack and knockback stay default while speed still
        // scales.
        assertStats(zombie, 20, 2, 0, 0.25 * scale(zombie) * 1.2);
        ModConfig.ENABLE_ATTRIBUTE_SCALING = true;
        ModConfig.ENABLE_SPEED_SCALING = false;
        zombie = spawn("minecraft:zombie 0.6 1.95 1 64 1 minecraft:plains");
        float s = scale(zombie);
        // In plains s is at most 0.95, so knockback s - 1 is negative and under the 0.5 cap.
        assertStats(zombie, 20 * s, 2 * s, s - 1, 0.25);
        ModConfig.ENABLE_DIMENSION_SCALING = ModConfig.ENABLE_BIOME_SCALING = false;
        ModConfig.NETHER_MULTIPLIER = ModConfig.DESERT_MULTIPLIER = 3f;
        s = scale(spawn("minecraft:zombie 0.6 1.95 1 64 1 minecraft:desert minecraft:the_nether"));
        assertTrue(s >= 0.8f && s <= 0.95f, "scale " + s);
    }

    @Test
    void resizeSetsTheScaleOfTheNearestMobAndScalesItsAttributes() throws Exception {
        class_1309 zombie = spawn("minecraft:zombie 0.6 1.95 3 64 0 minecraft:plains");
        float s = scale(zombie);
        assertEquals("Resized mob to 2.0x\n", server.handle("/resize 2"));
        // A second resize to 2 leaves 2.0, not 4.
        server.handle("/resize 2");
        assertEquals(2.0f, scale(zombie));
        // Bases are recomputed from defaults, not compounded: 40 = 20 * 2, knockback min(1, 0.5) =
        // 0.5, and speed keeps its spawn value.
        assertStats(zombie, 40, 4, 0.5, 0.25 * s * 1.2);
    }

    @Test
    void resizeRefusesNoMobInRangeAScaleOutOfRangeAndANonOperator() throws Exception {
        List<String> out = new ArrayList<>();
        // A direct dispatcher call with a source built from the player and 4 collects feedback in
        // out; with no mob yet it returns 0.
        assertEquals(0, server.dispatcher.execute("resize 2", new class_2168(server.player, 4, out::add)));
        assertEquals(List.of("Error: No mob found within range"), out);
        class_1309 zombie = spawn("minecraft:zombie 0.6 1.95 3 64 0 minecraft:plains");
        float s = scale(zombie);
        assertTrue(server.handle("/resize 10.5").startsWith("Error"));
        // The source built with 0 fails the command's requirement, so the stub dispatcher skips
        // the node and throws.
        assertThrows(CommandSyntaxException.class,
            () -> server.dispatcher.execute("resize 2", new class_2168(server.player, 0, out::add)));
        assertEquals(s, scale(zombie));
    }

    @Test
    void refreshPutsAChangedFileInForce() throws Exception {
        Files.writeString(FILE, "{\"END_MULTIPLIER\": 2.0}");
        assertEquals("Mob Height settings refreshed\n", server.handle("/refreshmobheight"));
        assertEquals(2.0f, ModConfig.END_MULTIPLIER);
    }

    @Test
    void storedScalesStayReadableAfterTheCacheIsCleared() throws Exception {
        class_1309 zombie = spawn("minecraft:zombie 0.6 1.95 3 64 0 minecraft:plains");
        float s = scale(zombie);
        // The scale must survive 'tick 6000' and a reload, whether MobScaler answers from its
        // cache or, once it is cleared, from Pehkui.
        server.handle("tick 6000");
        server.handle("reload 1");
        assertEquals(s, scale(zombie));
    }

    @Test
    void aHitBetweenMobsTakesTheSizeScaledAmount() throws Exception {
        ModConfig.DAMAGE_DEALT_SCALE_FACTOR = 1.5f;
        ModConfig.DAMAGE_TAKEN_SCALE_FACTOR = 0.5f;
        class_1309 attacker = spawn("minecraft:zombie 0.6 1.95 3 64 0 minecraft:plains");
        class_1309 target = spawn("minecraft:cow 0.9 1.4 2 64 0 minecraft:plains");
        float before = target.method_6032();
        server.handle("hit 1 2 4");
        // For scales 0.9 and 0.85: 4 * 0.9 * 1.5 = 5.4, divided by 0.85 is about 6.35, times 0.5
        // is about 3.18 lost.
        assertEquals(before - 4 * scale(attacker) * 1.5f / scale(target) * 0.5f, target.method_6032(), 1e-4);
    }

    @Test
    void theSettingsScreenSavesAValueAndRefusesOneBelowItsMinimum() throws Exception {
        server.handle("menu");
        server.handle("set Nether Multiplier 2.5");
        // 0.05 is below the field's minimum, so FieldBuilder.set throws and keeps 2.5.
        assertThrows(IllegalArgumentException.class, () -> server.handle("set Nether Multiplier 0.05"));
        server.handle("save");
        assertEquals(2.5f, ModConfig.NETHER_MULTIPLIER);
        assertEquals(2.5f, new Gson().fromJson(Files.readString(FILE), Config.class).NETHER_MULTIPLIER);
    }
}
