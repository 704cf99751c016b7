/*
 * Network payload carrying a single handle id, identified as miraren:fx_stop. CODEC pairs write
 * and read, so read must consume exactly the one integer that write emits; changing either side
 * alone breaks decoding.
 */
package com.miraren.fx;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record FxStopPayload(int handleId) implements class_8710 {
	public static final class_8710.class_9154<FxStopPayload> ID =
			new class_8710.class_9154<>(class_2960.method_60655("miraren", "fx_stop"));

	public static final class_9139<class_2540, FxStopPayload> CODEC =
			class_9139.method_56438((payload, buf) -> payload.write(buf), FxStopPayload::read);

	private void write(class_2540 buf) {
		buf.method_10804(handleId);
	}

	private static FxStopPayload read(class_2540 buf) {
		return new FxStopPayload(buf.method_10816());
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
