package com.miraren.fx;

import java.util.List;

import net.minecraft.class_3222;

/** Handle to a timed (continuous) effect, used to {@linkplain #stop() stop} it early. */
public final class FxHandle {
    /** A handle that does nothing. */
    public static final FxHandle NONE = new FxHandle(0, List.of());

    private final int id;
    /**
     * The list is kept as passed in; it is not copied.
     */
    private final List<class_3222> recipients;

    FxHandle(int id, List<class_3222> recipients) {
        this.id = id;
        this.recipients = recipients;
    }

    /** The handle id (0 means no timed effect was started). */
    public int id() {
        return id;
    }

    /** End the timed effect early for every still-connected recipient (no-op for {@link #NONE}). */
    public void stop() {
        // An id of 0 marks NONE, or a play that started no timed effect, so nothing is sent.
        if (id == 0) return;
        FxStopPayload stop = new FxStopPayload(id);
        for (class_3222 p : recipients) {
            // One stop payload is shared by every recipient. Recipients for which method_14239()
            // is true are skipped.
            if (!p.method_14239()) MrpgFx.send(p, stop);
        }
    }
}
