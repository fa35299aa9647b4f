/*
 * Gives each player a slot for the debris being manipulated; it starts null and holds whatever
 * setManipulatingDebris last stored, with no check of owner or state.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1657;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.storm.debris.DebrisEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1657.class)
public class PlayerEntityMixin implements DebrisManipulator {
    @Unique
    private DebrisEntity manipulatingDebris;

    @Override
    public DebrisEntity getManipulatingDebris() {
        return manipulatingDebris;
    }

    @Override
    public void setManipulatingDebris(DebrisEntity debris) {
        manipulatingDebris = debris;
    }
}
