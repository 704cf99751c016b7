/** Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a growable byte array with a read index. */
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data;
    private int size, reader;

    public class_2540() { data = new byte[64]; }
    /** Host: a buffer to read the given bytes from. */
    public class_2540(byte[] bytes) { data = bytes.clone(); size = bytes.length; }

    /** Host: the written bytes. */
    public byte[] toByteArray() { return Arrays.copyOf(data, size); }
    public int readableBytes() { return size - reader; }

    private void put(long v, int n) {
        if (size + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, size + n));
        for (int i = n - 1; i >= 0; i--) data[size++] = (byte) (v >>> (i * 8));
    }
    private long take(int n) {
        if (reader + n > size) throw new IndexOutOfBoundsException("Read of " + n + " bytes at " + reader + " exceeds " + size);
        long v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | (data[reader++] & 0xFF);
        return v;
    }

    public class_2540 method_52997(int v) { put(v, 1); return this; }
    public class_2540 method_52964(boolean v) { return method_52997(v ? 1 : 0); }
    public class_2540 method_53002(int v) { put(v, 4); return this; }
    public class_2540 method_52974(long v) { put(v, 8); return this; }
    public class_2540 method_52941(float v) { return method_53002(Float.floatToIntBits(v)); }
    public class_2540 method_52940(double v) { return method_52974(Double.doubleToLongBits(v)); }
    public class_2540 method_10804(int v) {
        while ((v & ~0x7F) != 0) { method_52997(v & 0x7F | 0x80); v >>>= 7; }
        return method_52997(v);
    }
    /**
     * Writes a string of any length, and method_19772 reads one back with only the readable-bytes
     * check, unlike Minecraft's PacketByteBuf, whose string write and read refuse strings over
     * 32767 characters.
     */
    public class_2540 method_10814(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        method_10804(b.length);
        for (byte x : b) put(x, 1);
        return this;
    }
    public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }

    public byte readByte() { return (byte) take(1); }
    public boolean readBoolean() { return take(1) != 0; }
    public int readInt() { return (int) take(4); }
    public long readLong() { return take(8); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }
    public int method_10816() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }
    public String method_19772() {
        int n = method_10816();
        if (n < 0 || n > readableBytes()) throw new IndexOutOfBoundsException("String length " + n + " exceeds readable bytes");
        String s = new String(data, reader, n, StandardCharsets.UTF_8);
        reader += n;
        return s;
    }
    public class_2960 method_10810() { return class_2960.method_60654(method_19772()); }
}
