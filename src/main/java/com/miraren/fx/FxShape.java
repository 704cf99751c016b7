/*
 * Geometries passed to FxLayer.of to choose a layer's shape.
 */
package com.miraren.fx;

public enum FxShape {
	POINT,
	SPHERE,
	SHELL,
	RING,
	DISC,
	ARC,
	CYLINDER,
	COLUMN,
	CONE,
	LINE,
	BEAM,
	HELIX,
	SPIRAL,
	BOX
}
