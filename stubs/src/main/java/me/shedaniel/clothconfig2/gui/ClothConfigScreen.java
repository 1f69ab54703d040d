// Stand-in for Cloth Config's settings screen: its categories, set by label, and save.
package me.shedaniel.clothconfig2.gui;

import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final Map<String, ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Map<String, ConfigCategory> categories, Runnable savingRunnable) {
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public FieldBuilder<?> entry(String label) {
        for (ConfigCategory category : categories.values()) {
            for (FieldBuilder<?> entry : category.entries) {
                if (entry.label.equals(label)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** Hands each entry's value to its save consumer, then runs the saving runnable. */
    public void save() {
        categories.values().forEach(category -> category.entries.forEach(FieldBuilder::save));
        savingRunnable.run();
    }
}
