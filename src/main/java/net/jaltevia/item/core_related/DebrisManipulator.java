package net.jaltevia.item.core_related;

import net.jaltevia.storm.debris.DebrisEntity;

/** What a player holds with the debris manipulator; players are given it by a mixin. */
public interface DebrisManipulator {
    DebrisEntity getManipulatingDebris();

    void setManipulatingDebris(DebrisEntity debris);
}
