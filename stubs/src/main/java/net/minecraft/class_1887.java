/** Stand-in for Minecraft's Enchantment (intermediary class_1887): enchantments are data here, only their tags are used. */
package net.minecraft;

public class class_1887 {}
