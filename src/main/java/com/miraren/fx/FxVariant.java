/*
 * Three variant choices: AUTO, VANILLA and SPELL_ENGINE.
 */
package com.miraren.fx;

public enum FxVariant {
	AUTO,
	VANILLA,
	SPELL_ENGINE
}
