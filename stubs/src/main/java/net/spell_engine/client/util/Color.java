/** Stand-in for Spell Engine's Color: RGBA channels as floats 0..1 (and as ints 0..255). */
package net.spell_engine.client.util;

public record Color(float red, float green, float blue, float alpha) {
    /** From 0xRRGGBBAA. */
    public static Color fromRGBA(long rgba) {
        var c = IntFormat.fromLongRGBA(rgba);
        return new Color(c.red() / 255F, c.green() / 255F, c.blue() / 255F, c.alpha() / 255F);
    }

    public record IntFormat(int red, int green, int blue, int alpha) {
        /** From 0xRRGGBBAA. */
        public static IntFormat fromLongRGBA(long rgba) {
            return new IntFormat((int) (rgba >> 24 & 255), (int) (rgba >> 16 & 255), (int) (rgba >> 8 & 255), (int) (rgba & 255));
        }
    }
}
