/*
 * Mutable, chainable set of effect parameters that preset lambdas fill with defaults and that
 * FxPresets then reads through package-private fields when building layers. Each setter overwrites
 * one value and returns this, so the last call wins. Colour fields use -1 as the unset marker,
 * which the setters cannot produce because they mask input to 24 bits. Particle, Spell Engine and
 * sound fields stay null until set, and extraSounds keeps every addSound call, duplicates
 * included.
 */
package com.miraren.fx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2394;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

public final class FxTweaks {
	float radius = 1f;
	float height = 1f;
	float length = 1f;
	float width = 0.15f;
	/**
	 * -1 means no colour; main, tinted and core test color >= 0 before tinting.
	 */
	int color = -1;
	/**
	 * While unset, tinted uses color instead.
	 */
	int color2 = -1;
	float speed = 0.1f;
	/**
	 * Multiplier applied to every scaled layer count in FxPresets; 1 keeps each preset's base
	 * counts.
	 */
	float count = 1f;
	int duration = 0;
	float turns = 2f;
	float angle = 120f;
	boolean inward = false;

	@Nullable class_2394 particle;
	@Nullable class_2394 secondaryParticle;
	@Nullable String spellEngineParticle;
	@Nullable String secondarySpellEngineParticle;
	@Nullable FxSound sound;
	final List<FxSound> extraSounds = new ArrayList<>();
	boolean silent = false;

	FxTweaks() {
	}

	public FxTweaks radius(float radius) {
		this.radius = radius;
		return this;
	}

	public FxTweaks height(float height) {
		this.height = height;
		return this;
	}

	public FxTweaks length(float length) {
		this.length = length;
		return this;
	}

	public FxTweaks width(float width) {
		this.width = width;
		return this;
	}

	/**
	 * Masking drops the top byte, so 0xFF112233 becomes 0x112233; the stored value is therefore
	 * never negative and always counts as set.
	 */
	public FxTweaks color(int rgb) {
		this.color = rgb & 0xFFFFFF;
		return this;
	}

	public FxTweaks color(int rgb, int rgb2) {
		this.color = rgb & 0xFFFFFF;
		this.color2 = rgb2 & 0xFFFFFF;
		return this;
	}

	public FxTweaks speed(float speed) {
		this.speed = speed;
		return this;
	}

	public FxTweaks count(float multiplier) {
		this.count = multiplier;
		return this;
	}

	public FxTweaks duration(int ticks) {
		this.duration = ticks;
		return this;
	}

	public FxTweaks turns(float turns) {
		this.turns = turns;
		return this;
	}

	public FxTweaks angle(float degrees) {
		this.angle = degrees;
		return this;
	}

	/**
	 * One-way switch that no setter clears; SWIRL reads it to choose INWARD over TANGENT velocity.
	 */
	public FxTweaks inward() {
		this.inward = true;
		return this;
	}

	public FxTweaks vanillaParticle(class_2394 particle) {
		this.particle = particle;
		return this;
	}

	public FxTweaks secondaryVanillaParticle(class_2394 particle) {
		this.secondaryParticle = particle;
		return this;
	}

	public FxTweaks spellEngineParticle(String id) {
		this.spellEngineParticle = id;
		return this;
	}

	public FxTweaks secondarySpellEngineParticle(String id) {
		this.secondarySpellEngineParticle = id;
		return this;
	}

	/**
	 * Setting the main sound also clears silent, so silent() must come after sound(...) to take
	 * effect.
	 */
	public FxTweaks sound(class_3414 sound, float volume, float pitch) {
		this.sound = FxSound.of(sound, volume, pitch);
		this.silent = false;
		return this;
	}

	public FxTweaks sound(FxSound sound) {
		this.sound = sound;
		this.silent = false;
		return this;
	}

	/**
	 * Appends without touching the main sound and without checking for duplicates.
	 */
	public FxTweaks addSound(FxSound sound) {
		this.extraSounds.add(sound);
		return this;
	}

	public FxTweaks silent() {
		this.silent = true;
		return this;
	}

	public float radius() {
		return radius;
	}

	public float height() {
		return height;
	}

	public float length() {
		return length;
	}

	public float width() {
		return width;
	}

	public int color() {
		return color;
	}

	public int color2() {
		return color2;
	}

	public float speed() {
		return speed;
	}

	public float count() {
		return count;
	}

	public int duration() {
		return duration;
	}

	public float turns() {
		return turns;
	}

	public float angle() {
		return angle;
	}

	public boolean isInward() {
		return inward;
	}
}
