/*
 * Velocity modes handed to FxLayer.velocity by the presets.
 */
package com.miraren.fx;

public enum FxVelocity {
	NONE,
	OUTWARD,
	INWARD,
	UP,
	DOWN,
	ALONG_AXIS,
	TANGENT,
	RANDOM
}
