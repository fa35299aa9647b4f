package net.jaltevia.storm.source;

import net.minecraft.class_243;

/** A point from which a tornado's particles are emitted, and how far it pulls them. */
public class TornadoParticleSource {
    private final class_243 emitter;
    private final int pullRadius;

    public TornadoParticleSource(class_243 emitter, int pullRadius) {
        this.emitter = emitter;
        this.pullRadius = pullRadius;
    }

    public class_243 getEmitter() {
        return emitter;
    }

    public int getPullRadius() {
        return pullRadius;
    }
}
