/** Stand-in for Minecraft's Fluid (intermediary class_3611): only named by fluid tags; fluid states know whether they are water. */
package net.minecraft;

public class class_3611 {}
