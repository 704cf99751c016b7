/** Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): the client's one connection, no state. */
package net.minecraft;

public class class_634 {
}
