/*
 * Mixes forceVelocity into class_1297: it sets the velocity through the shadowed method_18800 and
 * then raises field_6037, the flag the interface relies on to have the new velocity sent.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1297;
import net.jaltevia.misc.EntityVelocityDemander;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1297.class)
public abstract class EntityMixin implements EntityVelocityDemander {
    @Shadow
    public boolean field_6037;

    @Shadow
    public abstract void method_18800(double x, double y, double z);

    @Override
    public void forceVelocity(double x, double y, double z) {
        method_18800(x, y, z);
        field_6037 = true;
    }
}
