package net.jaltevia.misc;

/** Sets an entity's velocity and has it sent to clients; entities are given it by a mixin. */
public interface EntityVelocityDemander {
    void forceVelocity(double x, double y, double z);
}
