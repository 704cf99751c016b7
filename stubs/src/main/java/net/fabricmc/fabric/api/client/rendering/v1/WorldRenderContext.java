/** Stand-in for Fabric API's WorldRenderContext: what a world-render listener gets. */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_9779;

public interface WorldRenderContext {
    class_638 world();
    class_4587 matrixStack();
    class_4184 camera();
    class_4597 consumers();
    class_9779 tickCounter();
}
