/** Stand-in for Minecraft's StructureTemplate (intermediary class_3499): blocks and entities placed relative to a position. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_3499 {
    private final List<class_3501> blocks = new ArrayList<>();
    private final List<EntityInfo> entities = new ArrayList<>();

    /** Stand-in for StructureTemplate.StructureBlockInfo. */
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) { }

    /** Host: an entity stored in the template, at a position relative to the template's origin. */
    public record EntityInfo(class_243 pos, class_2487 nbt) { }

    /** Host: adds a block at a template-relative position (nbt may be null). */
    public class_3499 addBlock(class_2338 pos, class_2680 state, class_2487 nbt) { blocks.add(new class_3501(pos.method_10062(), state, nbt)); return this; }
    /** Host: adds an entity (nbt with "id") at a template-relative position. */
    public class_3499 addEntity(class_243 pos, class_2487 nbt) { entities.add(new EntityInfo(pos, nbt)); return this; }
    public List<class_3501> blocks() { return List.copyOf(blocks); }
    public List<EntityInfo> entities() { return List.copyOf(entities); }

    /**
     * Offsets the block infos by pos, runs the data's processors over them in order, sets the blocks (inside the
     * data's box, if any), lets block entities read the infos' nbt, then spawns the entities at pos + their offset.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) {
        if (blocks.isEmpty() && entities.isEmpty()) return false;
        List<class_3501> original = new ArrayList<>();
        for (class_3501 b : blocks) {
            class_2338 p = b.comp_1341().method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260());
            original.add(new class_3501(p, b.comp_1342(), b.comp_1343() == null ? null : b.comp_1343().method_10553()));
        }
        List<class_3501> current = original;
        for (class_3491 processor : data.method_16182()) current = processor.method_49887(world, pos, pivot, original, current, data);
        class_3341 box = data.method_15124();
        for (class_3501 info : current) {
            if (info == null || box != null && !box.method_14662(info.comp_1341())) continue;
            if (!world.method_8652(info.comp_1341(), info.comp_1342(), flags) || info.comp_1343() == null) continue;
            class_2586 be = world.method_8321(info.comp_1341());
            if (be != null) be.readNbt(info.comp_1343());
        }
        for (EntityInfo e : entities) {
            class_243 at = e.pos().method_1031(pos.method_10263(), pos.method_10264(), pos.method_10260());
            if (box != null && !box.method_14662(class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350))) continue;
            class_2487 nbt = e.nbt().method_10553();
            class_2499 p = new class_2499();
            p.add(class_2489.method_23241(at.field_1352)); p.add(class_2489.method_23241(at.field_1351)); p.add(class_2489.method_23241(at.field_1350));
            nbt.method_10566("Pos", p);
            nbt.method_10551("UUID");
            method_17916(world, nbt).ifPresent(world::method_8649);
        }
        return true;
    }

    private static Optional<class_1297> method_17916(class_5425 world, class_2487 nbt) {
        try {
            return class_1299.method_5892(nbt, world.method_8410());
        } catch (Exception e) {
            return Optional.empty();
        }
    }
}
