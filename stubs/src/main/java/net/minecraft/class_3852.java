/** Stand-in for Minecraft's VillagerProfession (intermediary class_3852). */
package net.minecraft;

public record class_3852(String comp_818) {}
