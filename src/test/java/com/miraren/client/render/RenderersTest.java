/*
 * Checks that a spawned custom cloud is drawn by CustomCloudRenderer, and that
 * GenericEyesFeatureRenderer asks for a single render layer built from its texture.
 */
package com.miraren.client.render;

import static org.junit.jupiter.api.Assertions.*;

import com.miraren.entity.CustomCloudEntity;
import net.minecraft.*;
import net.minecraft.stub.Host;
import org.junit.jupiter.api.Test;

/** Job 15: the custom cloud's renderer and the generic eyes feature renderer. */
class RenderersTest {
    @Test
    void cloudRendererIsFoundForSpawnedCloud() {
        var cloud = Host.spawn(new CustomCloudEntity(CustomCloudEntity.TYPE, Host.server()), 8, 64, -42);
        Host.tick(1);
        var r = Host.client().getEntityRenderDispatcher().method_3953(cloud);
        assertInstanceOf(CustomCloudRenderer.class, r);
        assertTrue(r.renders() > 0);
        // The cloud is removed at the end so it does not stay in the shared world for other tests.
        cloud.method_31472();
    }

    @Test
    void eyesLayerIsBuiltOnceFromTheTexture() {
        var tex = class_2960.method_60655("miraren", "textures/tc_eyes.png");
        // The model is empty and the texture getter returns null, so the two recorded layers, one
        // per render, come from the eyes feature.
        var mob = new class_922<class_1642, class_583<class_1642>>(new class_5617.class_5618(Host.client().getEntityRenderDispatcher()), new class_583<>() {}, 1) {
            public class_2960 method_3931(class_1642 e) { return null; }
        };
        mob.addFeature(new GenericEyesFeatureRenderer<>(mob, tex));
        var out = new class_4597.class_4598();
        for (int i = 0; i < 2; i++) mob.render(new class_1642(Host.server()), 0, 1, new class_4587(), out, 0);
        assertEquals(2, out.layers().size());
        // Both renders get the very same layer object, equal to the one class_1921.method_23026
        // builds from the texture.
        assertSame(out.layers().get(0), out.layers().get(1));
        assertEquals(class_1921.method_23026(tex), out.layers().get(0));
    }
}
