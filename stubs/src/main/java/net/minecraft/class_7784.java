/** Stand-in for Minecraft's DataOutput (intermediary class_7784): the root folder of generated files. */
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path root;

    public class_7784(Path root) { this.root = root; }

    public Path root() { return root; }
    public class_7489 method_45973(class_7490 type, String dir) { return new class_7489(root.resolve(type.folder), dir); }

    public enum class_7490 {
        /**
         * Minecraft's enum also has a reports type, but only these two exist here.
         */
        field_39367("data"), field_39368("assets");

        final String folder;

        class_7490(String folder) { this.folder = folder; }
    }

    /** Resolves ids to <root>/<data|assets>/<ns>/<dir>/<path>.json. */
    public static class class_7489 {
        private final Path base;
        private final String dir;

        class_7489(Path base, String dir) { this.base = base; this.dir = dir; }

        public Path method_44107(class_2960 id) { return base.resolve(id.method_12836()).resolve(dir).resolve(id.method_12832() + ".json"); }
    }
}
