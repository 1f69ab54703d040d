// Stand-in for Pehkui's ScaleTypes, ScaleType and ScaleData: one scale per entity, 1.0 until set.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

public final class ScaleTypes {
    public static final ScaleType BASE = new ScaleType();
    public static final ScaleType ATTACK = new ScaleType();
    public static final ScaleType DEFENSE = new ScaleType();

    public static class ScaleType {
        private final Map<class_1297, ScaleData> data = new WeakHashMap<>();

        public ScaleData getScaleData(class_1297 entity) { return data.computeIfAbsent(entity, e -> new ScaleData()); }
    }

    public static class ScaleData {
        private float scale = 1.0f;

        public float getScale() { return scale; }
        public void setScale(float scale) { this.scale = scale; }
    }
}
