/** Stand-in for Minecraft's Model (intermediary class_4942): a parent model and its texture keys. */
package net.minecraft;

import java.util.List;

public class class_4942 {
    private final class_2960 parent;
    private final List<String> textureKeys;

    public class_4942(class_2960 parent, String... textureKeys) { this.parent = parent; this.textureKeys = List.of(textureKeys); }

    public class_2960 parent() { return parent; }
    public List<String> textureKeys() { return textureKeys; }
}
