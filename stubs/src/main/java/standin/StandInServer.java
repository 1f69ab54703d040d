// Stand-in dedicated server: does the host's part for the mod. It loads the mod from its
// fabric.mod.json as Fabric would, fires the events, runs commands through the dispatcher as an
// operator player, and plays the jobs from typed lines (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import virtuoel.pehkui.api.ScaleTypes;

public class StandInServer extends MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<class_1309> entities = new ArrayList<>();
    private final Map<String, class_1937> worlds = new HashMap<>();
    private final List<ClothConfigScreen> screens = new ArrayList<>();
    private final JsonObject entrypoints;
    public final class_1657 player;

    /** A new server in this process starts with no callbacks of an earlier one. */
    public StandInServer() throws Exception {
        CommandRegistrationCallback.EVENT.listeners.clear();
        ServerEntityEvents.ENTITY_LOAD.listeners.clear();
        ServerTickEvents.END_SERVER_TICK.listeners.clear();
        ServerLivingEntityEvents.ALLOW_DAMAGE.listeners.clear();
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Only main entrypoints run here, while a Fabric dedicated server also runs its server
        // entrypoints after them.
        for (Object entrypoint : create("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            // Passes null for the registry access and environment, which Fabric always supplies to
            // these callbacks.
            callback.register(dispatcher, null, null);
        }
        player = (class_1657) add(new class_1657(world("minecraft:overworld"), 0, 64, 0));
    }

    private List<Object> create(String kind) throws Exception {
        List<Object> instances = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            // Takes each entry as a plain class name built by its no-argument constructor, while
            // Fabric also accepts Class::member references and entries given as objects.
            instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }

    private class_1937 world(String dimension) {
        return worlds.computeIfAbsent(dimension, id -> new class_1937(new class_5321(new class_2960(id))));
    }

    private class_1309 add(class_1309 entity) {
        entities.add(entity);
        entity.method_37908().entities.add(entity);
        load(entity);
        return entity;
    }

    private void load(class_1309 entity) {
        for (ServerEntityEvents.Load callback : ServerEntityEvents.ENTITY_LOAD.listeners) {
            callback.onLoad(entity, entity.method_37908());
        }
    }

    private String describe(class_1309 entity) {
        return String.format("#%d %s at %s %s %s in %s: scale %.3f, health %.2f/%.2f, attack %.3f, knockback %.3f, speed %.4f%n",
            entities.indexOf(entity), class_1299.method_5890(entity.method_5864()), entity.method_23317(), entity.method_23318(),
            entity.method_23321(), entity.method_37908().method_44013().method_29177(),
            ScaleTypes.BASE.getScaleData(entity).getScale(), entity.method_6032(), entity.method_6063(),
            entity.method_26826(class_5134.field_23721), entity.method_26826(class_5134.field_23718),
            entity.method_26826(class_5134.field_23719));
    }

    /** Plays one typed line and gives back what it prints. */
    public String handle(String line) throws Exception {
        String[] word = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        switch (word[0]) {
            case "spawn" -> {
                class_1937 world = world(word.length > 8 ? word[8] : "minecraft:overworld");
                float width = Float.parseFloat(word[2]), height = Float.parseFloat(word[3]);
                double x = Double.parseDouble(word[4]), y = Double.parseDouble(word[5]), z = Double.parseDouble(word[6]);
                world.biomes.put(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), word[7]);
                out.append(describe(add(word[1].equals("minecraft:villager")
                    ? new class_1646(world, x, y, z, width, height)
                    : new class_1309(new class_1299(word[1]), world, x, y, z, width, height))));
            }
            case "hit" -> {
                class_1309 target = entities.get(Integer.parseInt(word[2]));
                float before = target.method_6032();
                target.method_5643(new class_1282(entities.get(Integer.parseInt(word[1]))), Float.parseFloat(word[3]));
                out.append(String.format("health %.2f -> %.2f%n", before, target.method_6032()));
            }
            case "tick" -> {
                for (int i = Integer.parseInt(word[1]); i > 0; i--) {
                    ticks++;
                    ServerTickEvents.END_SERVER_TICK.listeners.forEach(callback -> callback.onEndTick(this));
                }
                out.append("tick ").append(ticks).append('\n');
            }
            case "reload" -> {
                class_1309 entity = entities.get(Integer.parseInt(word[1]));
                load(entity);
                out.append(describe(entity));
            }
            case "list" -> entities.forEach(entity -> out.append(describe(entity)));
            case "menu" -> {
                screens.clear();
                for (Object entrypoint : create("modmenu")) {
                    // Passes no parent screen, while Mod Menu hands the factory the screen being
                    // left.
                    ClothConfigScreen screen = (ClothConfigScreen) ((ModMenuApi) entrypoint).getModConfigScreenFactory().create(null);
                    screens.add(screen);
                    screen.categories.forEach((name, category) -> {
                        out.append('[').append(name).append("]\n");
                        category.entries.forEach(entry -> out.append("  ").append(entry.label).append(" = ").append(entry.getValue()).append('\n'));
                    });
                }
            }
            case "set" -> {
                String rest = line.trim().substring(4);
                String label = rest.substring(0, rest.lastIndexOf(' ')), value = rest.substring(rest.lastIndexOf(' ') + 1);
                for (ClothConfigScreen screen : screens) {
                    FieldBuilder<?> entry = screen.entry(label);
                    if (entry != null) {
                        entry.set(value);
                        out.append(label).append(" = ").append(entry.getValue()).append('\n');
                    }
                }
                if (out.length() == 0) {
                    out.append("No entry '").append(label).append("' on an open menu\n");
                }
            }
            case "save" -> {
                screens.forEach(ClothConfigScreen::save);
                out.append("saved\n");
            }
            default -> {
                if (!line.startsWith("/")) {
                    return "Unknown line; see README.md\n";
                }
                // Only syntax errors are caught here and others reach the caller, while Minecraft
                // reports any failure of a command to its source.
                try {
                    dispatcher.execute(line.substring(1), new class_2168(player, 4, text -> out.append(text).append('\n')));
                } catch (CommandSyntaxException e) {
                    out.append("Error: ").append(e.getMessage()).append('\n');
                }
            }
        }
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        System.out.print(server.describe(server.player));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.print(server.handle(line));
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
