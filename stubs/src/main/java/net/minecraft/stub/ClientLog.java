/** Host side of the stand-in client: what the client showed (particles created, sounds played, tooltips, entity transforms). */
package net.minecraft.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2396;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import org.joml.Matrix4f;

public final class ClientLog {
    private ClientLog() {}

    /** A particle as created: its type id, the particle itself and its color (0xRRGGBB) when the factory returned it. */
    public record Spawn(String type, class_703 particle, int rgb) {}

    /** A sound played by the client world. */
    public record Sound(String id, double x, double y, double z, float volume, float pitch) {}

    private static final int KEEP = 100_000;
    private static final Map<String, Integer> COUNTS = new LinkedHashMap<>();
    private static final List<Spawn> SPAWNS = new ArrayList<>();
    private static final Set<String> NO_FACTORY = new LinkedHashSet<>();
    private static final List<Sound> SOUNDS = new ArrayList<>();
    private static final Map<Integer, Matrix4f> TRANSFORMS = new LinkedHashMap<>();

    public static String typeId(class_2396<?> type) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        return id != null ? id.toString() : "unregistered:" + type.getClass().getName();
    }

    public static synchronized void particle(String type, class_703 particle) {
        COUNTS.merge(type, 1, Integer::sum);
        if (SPAWNS.size() < KEEP) SPAWNS.add(new Spawn(type, particle, particle.rgb()));
    }

    public static synchronized void noFactory(String type) { NO_FACTORY.add(type); }

    public static synchronized void sound(class_3414 sound, double x, double y, double z, float volume, float pitch) {
        SOUNDS.add(new Sound(sound.method_14833().toString(), x, y, z, volume, pitch));
    }

    /** Kept by LivingEntityRenderer: the model transform (after setupTransforms) of the entity's last render. */
    public static synchronized void transform(int entityId, Matrix4f matrix) { TRANSFORMS.put(entityId, new Matrix4f(matrix)); }

    /** Particles created of one type id (e.g. "miraren:colored_flash") since the last clear. */
    public static synchronized int count(String type) { return COUNTS.getOrDefault(type, 0); }
    public static synchronized int total() { return COUNTS.values().stream().mapToInt(Integer::intValue).sum(); }
    public static synchronized Map<String, Integer> counts() { return new LinkedHashMap<>(COUNTS); }
    public static synchronized List<Spawn> spawns() { return new ArrayList<>(SPAWNS); }
    public static synchronized List<Spawn> spawns(String type) { return SPAWNS.stream().filter(s -> s.type.equals(type)).toList(); }
    public static synchronized Set<String> noFactory() { return new LinkedHashSet<>(NO_FACTORY); }
    public static synchronized List<Sound> sounds() { return new ArrayList<>(SOUNDS); }
    public static synchronized Matrix4f transform(int entityId) { return TRANSFORMS.get(entityId); }

    /** The tooltip lines of a stack: its name, then whatever ItemTooltipCallback listeners add. */
    public static List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, class_1836.BASIC, lines);
        return lines;
    }

    public static synchronized void clear() {
        COUNTS.clear();
        SPAWNS.clear();
        NO_FACTORY.clear();
        SOUNDS.clear();
        TRANSFORMS.clear();
    }

    /** For the console: particles by type and count, then sounds; empty when nothing was shown. */
    public static synchronized String summary() {
        StringBuilder out = new StringBuilder();
        if (!COUNTS.isEmpty()) {
            out.append("particles:");
            COUNTS.forEach((type, n) -> out.append(' ').append(type).append(" x").append(n).append(','));
            out.setLength(out.length() - 1);
        }
        if (!NO_FACTORY.isEmpty()) out.append(out.isEmpty() ? "" : "\n").append("particles without factory: ").append(String.join(", ", NO_FACTORY));
        if (!SOUNDS.isEmpty()) {
            Map<String, Integer> byId = new LinkedHashMap<>();
            for (Sound s : SOUNDS) byId.merge(s.id, 1, Integer::sum);
            out.append(out.isEmpty() ? "" : "\n").append("sounds:");
            byId.forEach((id, n) -> out.append(' ').append(id).append(n > 1 ? " x" + n : "").append(','));
            out.setLength(out.length() - 1);
        }
        return out.toString();
    }
}
