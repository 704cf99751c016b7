package com.miraren.util;

/**
 * Base colors of the spell schools, as packed RGB ints.
 */
public final class SchoolColors {

	private SchoolColors() {}

	/**
	 * Packed as 0xRRGGBB with no alpha byte: red FF, green 66, blue FF.
	 */
	public static final int ARCANE = 0xFF66FF;

	public static final int AIR = 0xD4E3FE;
}
