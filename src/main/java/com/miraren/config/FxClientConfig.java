package com.miraren.config;

/**
 * Client-side effect density setting, defaulting to 1.0.
 */
public class FxClientConfig {
	public double fx_density = 1.0;
}
