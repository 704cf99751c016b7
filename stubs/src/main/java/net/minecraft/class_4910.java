/** Stand-in for Minecraft's BlockStateModelGenerator (intermediary class_4910): generates nothing here. */
package net.minecraft;

public class class_4910 {
}
