package com.miraren.fx;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Server -> client: play an effect. {@code handleId} identifies the played effect so it can be stopped. */
public record FxPlayPayload(class_2960 effect, FxParams params, int handleId) implements class_8710 {
    public static final class_8710.class_9154<FxPlayPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("miraren", "fx_play"));

    /** Serialises the play packet to and from a buffer. */
    public static final class_9139<class_2540, FxPlayPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            FxPlayPayload::read);

    /**
     * Writes the effect id, then the params, then the handle id; read() consumes them in that
     * order.
     */
    private void write(class_2540 buf) {
        buf.method_10812(effect);
        params.write(buf);
        buf.method_10804(handleId);
    }

    private static FxPlayPayload read(class_2540 buf) {
        // Java evaluates arguments left to right, which keeps the reads in the same order as
        // write().
        return new FxPlayPayload(buf.method_10810(), FxParams.read(buf), buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
