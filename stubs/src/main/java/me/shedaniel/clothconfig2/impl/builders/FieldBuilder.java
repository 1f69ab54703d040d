// Stand-in for Cloth Config's field builders (boolean toggle, float field, string list) and the
// entries they build, in one class: build() gives the entry itself.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class FieldBuilder<T> {
    public final String label;
    private final Function<String, T> parser;
    private T value;
    private float min = -Float.MAX_VALUE, max = Float.MAX_VALUE;
    private Consumer<T> saveConsumer = value -> { };

    public FieldBuilder(class_2561 label, T value, Function<String, T> parser) {
        this.label = label.toString();
        this.value = value;
        this.parser = parser;
    }

    /** Only the reset button, which this screen lacks, reads the default. */
    public FieldBuilder<T> setDefaultValue(T defaultValue) { return this; }
    /**
     * Tooltips are dropped here; Cloth Config shows them on hover.
     */
    public FieldBuilder<T> setTooltip(class_2561 tooltip) { return this; }
    public FieldBuilder<T> setMin(float min) { this.min = min; return this; }
    public FieldBuilder<T> setMax(float max) { this.max = max; return this; }
    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    public FieldBuilder<T> build() { return this; }

    public T getValue() { return value; }

    /** Sets the value from typed text; a number outside min and max is refused and not kept. */
    public void set(String text) {
        T parsed = parser.apply(text);
        if (parsed instanceof Float number && !(number >= min && number <= max)) {
            throw new IllegalArgumentException(label + " must be from " + min + " to " + max);
        }
        value = parsed;
    }

    public void save() { saveConsumer.accept(value); }
}
