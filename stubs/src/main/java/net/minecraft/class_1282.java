/** Stand-in for Minecraft's DamageSource (intermediary class_1282): a damage type entry plus the source and attacker entities. */
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source, attacker;

    public class_1282(class_6880<class_8110> type) { this(type, null, null); }
    public class_1282(class_6880<class_8110> type, class_1297 attacker) { this(type, attacker, attacker); }
    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) { this.type = type; this.source = source; this.attacker = attacker; }

    public class_6880<class_8110> method_48793() { return type; }
    public String method_5525() { return type.comp_349().msgId(); }
    public class_1297 method_5529() { return attacker; }

    /** "death.attack.<msgId>" with the victim's name, and the attacker's (else the source's) name when there is one. */
    public class_2561 method_5506(class_1309 killed) {
        String key = "death.attack." + method_5525();
        class_1297 by = attacker != null ? attacker : source;
        return by == null ? class_2561.method_43469(key, killed.method_5476()) : class_2561.method_43469(key, killed.method_5476(), by.method_5476());
    }

    @Override public String toString() { return "DamageSource (" + method_5525() + ")"; }
}
