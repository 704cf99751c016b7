/** Stand-in for Minecraft's RaycastContext (intermediary class_3959) with ShapeType (class_3960) and FluidHandling (class_242). */
package net.minecraft;

public class class_3959 {
    public final class_243 start, end;
    public final class_3960 shapeType;
    public final class_242 fluidHandling;
    public final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start; this.end = end; this.shapeType = shapeType; this.fluidHandling = fluidHandling; this.entity = entity;
    }

    /** COLLIDER, OUTLINE (both use the block's box here). */
    public enum class_3960 { field_17558, field_17559 }

    /** NONE (fluids are passed through), ANY (fluids are hit as full blocks). */
    public enum class_242 { field_1348, field_1347 }
}
