/** Stand-in for Minecraft's ParticleEffect (intermediary class_2394): the parameters a particle is spawned with. */
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();
}
