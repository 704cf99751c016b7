/** Stand-in for Minecraft's LivingEntityRenderer (intermediary class_922): render applies setupTransforms and keeps the resulting matrix. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.stub.ClientLog;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M model;
    protected final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override public M model() { return model; }

    public boolean addFeature(class_3887<T, M> feature) { return features.add(feature); }

    public List<class_3887<T, M>> features() { return features; }

    /** Setup of the model transform; the stand-in adds nothing of its own (mixins may). */
    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale) {
    }

    @Override
    public void render(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {
        super.render(entity, yaw, tickDelta, matrices, consumers, light);
        matrices.method_22903();
        // Scale is fixed at 1 and the render yaw is passed as given, while Minecraft passes the
        // interpolated body yaw and the entity's scale and scales the matrices by it first.
        method_4058(entity, matrices, entity.field_6012 + tickDelta, yaw, tickDelta, 1.0F);
        ClientLog.transform(entity.method_5628(), matrices.top());
        for (class_3887<T, M> feature : features) feature.render(matrices, consumers, light, entity, tickDelta);
        matrices.method_22909();
    }
}
