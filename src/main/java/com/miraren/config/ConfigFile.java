package com.miraren.config;

import java.util.LinkedHashMap;

/**
 * Holds effect configurations keyed by name, kept in insertion order.
 */
public class ConfigFile {
	public static class Effects {
		public LinkedHashMap<String, EffectConfig> effects = new LinkedHashMap<>();
	}
}
