package com.miraren.fx;

/** What an effect's center follows: a fixed point, an entity, the live eye point, ground, or target. */
public enum FxAnchor { POSITION, ENTITY, EYES, GROUND, TARGET }
