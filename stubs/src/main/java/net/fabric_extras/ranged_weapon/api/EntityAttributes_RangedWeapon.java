/** Stand-in for Ranged Weapon API's EntityAttributes_RangedWeapon: the percent-based ranged haste attribute. */
package net.fabric_extras.ranged_weapon.api;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class EntityAttributes_RangedWeapon {
    private EntityAttributes_RangedWeapon() {}

    public static final class Entry {
        public final class_2960 id;
        public final double baseValue;
        public final class_6880<class_1320> entry;

        Entry(String name, double baseValue, double min, double max) {
            this.id = class_2960.method_60655("ranged_weapon", name);
            this.baseValue = baseValue;
            this.entry = class_2378.method_47985(class_7923.field_41190, id,
                    new class_1329("attribute.name.ranged_weapon." + name, baseValue, min, max).method_26829(true));
        }

        /** Percent-based: the base value 100 is a multiplier of 1.0 (value / 100). */
        public double asMultiplier(double value) { return value / 100.0; }
    }

    /** "ranged_weapon:haste", base 100 (percent), 1..1000. */
    public static final Entry HASTE = new Entry("haste", 100, 1, 1000);
}
