package com.miraren.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Attribute modifiers one status effect carries: always, and when a given mod is loaded.
 */
public class EffectConfig {
	public List<AttributeModifier> attributes = new ArrayList<>();
	public List<ConditionalAttributes> conditional_attributes = new ArrayList<>();
}
