// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new FieldBuilder<>(label, value, text -> {
            if (!text.equals("true") && !text.equals("false")) {
                throw new IllegalArgumentException("Not true or false: " + text);
            }
            return text.equals("true");
        });
    }

    public FieldBuilder<Float> startFloatField(class_2561 label, float value) {
        return new FieldBuilder<>(label, value, Float::parseFloat);
    }

    public FieldBuilder<List<String>> startStrList(class_2561 label, List<String> value) {
        // Cloth Config edits each list item in its own cell; this stub splits one comma-separated
        // line.
        return new FieldBuilder<>(label, value,
            text -> text.isBlank() ? new ArrayList<>() : Arrays.asList(text.trim().split("\\s*,\\s*")));
    }
}
