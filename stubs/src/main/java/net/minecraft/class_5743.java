/** Stand-in for Minecraft's DustColorTransitionParticleEffect (intermediary class_5743): from/to RGB colors (0..1) and a scale. */
package net.minecraft;

import org.joml.Vector3f;

public record class_5743(Vector3f from, Vector3f to, float scale) implements class_2394 {
    @Override public class_2396<class_5743> method_10295() { return class_2398.field_28079; }
}
