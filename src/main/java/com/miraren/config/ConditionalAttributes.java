package com.miraren.config;

import java.util.List;

/**
 * Pairs a required mod name with a list of attribute modifiers.
 */
public record ConditionalAttributes(String required_mod, List<AttributeModifier> attributes) { }
