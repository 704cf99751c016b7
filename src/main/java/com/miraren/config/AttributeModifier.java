package com.miraren.config;

import java.util.List;

import net.minecraft.class_1322;

/**
 * One attribute modifier: attribute id, amount and operation ("add_value", "add_multiplied_base" or
 * "add_multiplied_total", in the order of the game's operations).
 */
public record AttributeModifier(String attribute, double value, String operation) {
	private static final List<String> OPERATIONS = List.of("add_value", "add_multiplied_base", "add_multiplied_total");

	/** The game's operation, or {@code null} for an unknown name. */
	public class_1322.class_1323 gameOperation() {
		int index = OPERATIONS.indexOf(operation);
		return index < 0 ? null : class_1322.class_1323.values()[index];
	}
}
