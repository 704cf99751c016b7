/** Stand-in for Spell Engine's ShaderCompatibility: the stand-in client always uses the vanilla render system. */
package net.spell_engine.client.compatibility;

public final class ShaderCompatibility {
    private ShaderCompatibility() {}

    public static boolean isVanillaRenderSystem() { return true; }

    public static boolean isShaderPackInUse() { return false; }
}
