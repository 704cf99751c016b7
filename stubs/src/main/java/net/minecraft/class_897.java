/** Stand-in for Minecraft's EntityRenderer (intermediary class_897): render only counts; nothing is drawn. */
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 dispatcher;
    private int renders;

    protected class_897(class_5617.class_5618 context) { this.dispatcher = context.dispatcher(); }

    public abstract class_2960 method_3931(T entity);

    /** Host: one render of the entity (matrices already translated to its position). */
    public void render(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) { renders++; }

    public int renders() { return renders; }
}
