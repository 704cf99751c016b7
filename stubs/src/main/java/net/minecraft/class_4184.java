/** Stand-in for Minecraft's Camera (intermediary class_4184): just a position. */
package net.minecraft;

public class class_4184 {
    private class_243 pos = class_243.field_1353;

    public class_243 method_19326() { return pos; }

    /** Host: moves the camera. */
    public void setPos(class_243 pos) { this.pos = pos; }
}
