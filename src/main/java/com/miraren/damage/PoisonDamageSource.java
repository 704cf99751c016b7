package com.miraren.damage;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Death message for poison damage; KEY must have a matching entry in the language file.
 */
public class PoisonDamageSource extends class_1282 {
    private final String KEY = "death.attack.mrpgc.poison";

    public PoisonDamageSource(class_6880<class_8110> entry) {
        super(entry);
    }

    @Override
    public class_2561 method_5506(class_1309 killed) {
        return class_2561.method_43469(KEY, killed.method_5476());
    }
}
