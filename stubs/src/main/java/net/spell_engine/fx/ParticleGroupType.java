/** Stand-in for Spell Engine's particle type: a registered type that is also the effect, carrying appearance params. */
package net.spell_engine.fx;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ParticleGroupType extends class_2396<ParticleGroupType> implements class_2394 {
    /** Appearance params of one spawn: color RGBA (negative = none), opacity and scale factors. */
    public record Payload(long color, float opacity, float scale) {
        public static final Payload DEFAULT = new Payload(-1, 1, 1);
    }

    private final ParticleGroupType type;
    private final Payload payload;

    public ParticleGroupType(boolean alwaysShow) { this(alwaysShow, null, Payload.DEFAULT); }

    private ParticleGroupType(boolean alwaysShow, ParticleGroupType type, Payload payload) {
        super(alwaysShow);
        this.type = type != null ? type : this;
        this.payload = payload;
    }

    public Payload payload() { return payload; }

    /** The same registered type spawned with other appearance params. */
    public ParticleGroupType withPayload(Payload payload) { return new ParticleGroupType(type.alwaysShow(), type, payload); }

    @Override public ParticleGroupType method_10295() { return type; }

    @Override public MapCodec<ParticleGroupType> method_29138() {
        return RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.LONG.optionalFieldOf("color", -1L).forGetter(t -> t.payload.color()),
                Codec.FLOAT.optionalFieldOf("opacity", 1F).forGetter(t -> t.payload.opacity()),
                Codec.FLOAT.optionalFieldOf("scale", 1F).forGetter(t -> t.payload.scale())
        ).apply(i, (color, opacity, scale) -> withPayload(new Payload(color, opacity, scale))));
    }

    @Override public class_9139<? super class_9129, ParticleGroupType> method_56179() {
        return class_9139.<class_9129, ParticleGroupType>method_56438((t, buf) -> {
            buf.method_52974(t.payload.color());
            buf.method_52941(t.payload.opacity());
            buf.method_52941(t.payload.scale());
        }, buf -> withPayload(new Payload(buf.readLong(), buf.readFloat(), buf.readFloat())));
    }
}
