/** Stand-in for Minecraft's EntityType (intermediary class_1299) with its Builder (class_1300) and factory (class_4049). */
package net.minecraft;

import java.util.Optional;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = of("zombie", class_1642::new, 0.6F, 1.95F);
    public static final class_1299<class_1657> field_6097 = of("player", null, 0.6F, 1.8F);
    public static final class_1299<class_1667> field_6122 = of("arrow", class_1667::new, 0.5F, 0.5F);
    public static final class_1299<class_1533> field_6043 = of("item_frame", class_1533::new, 0.5F, 0.5F);
    public static final class_1299<class_2121> field_28401 = of("glow_item_frame", class_2121::new, 0.5F, 0.5F);
    /**
     * This and the other types made through mob() create plain MobEntity instances, not
     * Minecraft's own classes for each mob.
     */
    public static final class_1299<class_1308> field_49148 = mob("bogged", 0.6F, 1.99F);
    public static final class_1299<class_1308> field_6145 = mob("cave_spider", 0.7F, 0.5F);
    public static final class_1299<class_1308> field_6086 = mob("elder_guardian", 2F, 2F);
    public static final class_1299<class_1308> field_6118 = mob("guardian", 0.85F, 0.85F);
    public static final class_1299<class_1308> field_6123 = mob("drowned", 0.6F, 1.95F);
    public static final class_1299<class_1308> field_6116 = mob("ender_dragon", 16F, 8F);
    public static final class_1299<class_1308> field_6119 = mob("wither", 0.9F, 3.5F);
    public static final class_1299<class_1308> field_38095 = mob("warden", 0.9F, 2.9F);
    public static final class_1299<class_1308> field_47244 = mob("breeze", 0.6F, 1.77F);
    public static final class_1299<class_1308> field_6091 = mob("enderman", 0.6F, 2.9F);
    public static final class_1299<class_1308> field_6099 = mob("blaze", 0.6F, 1.8F);

    private final class_4049<T> factory;
    private final float width, height;

    private class_1299(class_4049<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    private static <T extends class_1297> class_1299<T> of(String path, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(path), new class_1299<>(factory, width, height));
    }

    private static class_1299<class_1308> mob(String path, float width, float height) { return of(path, class_1308::new, width, height); }

    public float method_17685() { return width; }
    public float method_17686() { return height; }
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    public boolean method_20210(class_6862<class_1299<?>> tag) { return class_7923.field_41177.method_47983(this).method_40220(tag); }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471(id == null ? "entity.unregistered" : "entity." + id.method_12836() + "." + id.method_12832());
    }

    /** Creates the entity named by the "id" key and reads the NBT into it (empty for unknown or unmade types). */
    public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1299<?> type = id == null ? null : class_7923.field_41177.method_10223(id);
        class_1297 entity = type == null ? null : type.method_5883(world);
        if (entity != null) entity.method_5651(nbt);
        return Optional.ofNullable(entity);
    }

    @Override public String toString() { return "EntityType[" + class_7923.field_41177.method_10221(this) + "]"; }

    /** Stand-in for EntityType.EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Stand-in for EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F, height = 1.8F;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        /**
         * The spawn group is ignored here, while Minecraft's builder stores it in the type it
         * builds.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * The id is ignored and only the factory and size carry over, while Minecraft's builder
         * passes on more settings.
         */
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height); }
    }
}
