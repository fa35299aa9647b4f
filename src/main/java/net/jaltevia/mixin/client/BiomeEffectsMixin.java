/*
 * Hooks the return of two int-returning methods on the target class and swaps in sky and fog
 * colors from ClientGlobal while the client's current world key is class_1937.field_25179. Each
 * hook reads the value the target already computed and passes it to a ClientGlobal color function
 * as the default. A severe storm takes precedence over the cluster or downpour tint, and with no
 * active condition the original return stands.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_4763;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.networking.client.WCNetworkClient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(value= EnvType.CLIENT)
@Mixin(value= class_4763.class, priority= 800)
public class BiomeEffectsMixin {

	@Shadow @Final private int field_26418;

	/**
	 * The cancellable flag is what allows setReturnValue to replace the result at RETURN.
	 */
	@Inject(method="method_30810()I", at=@At("RETURN"), cancellable=true)
	private void mixinSky(CallbackInfoReturnable<Integer> info) {

		int defaultValue = info.getReturnValueI();

		// The world key is compared by reference, so any other world keeps its computed color.
		if (ClientGlobal.CURRENT_WORLD_KEY != class_1937.field_25179) {
			info.setReturnValue(defaultValue);
			return;
		}

		if (ClientGlobal.severeStorm) {
			info.setReturnValue(ClientGlobal.getSevereStormSkyColor(defaultValue));
		} else if (WCNetworkClient.closestCluster != null) {
			info.setReturnValue(ClientGlobal.getClusterSkyColor(defaultValue));
		}
	}

	@Inject(method="method_24387()I", at=@At("RETURN"), cancellable=true)
	private void mixinFog(CallbackInfoReturnable<Integer> info) {
		int defaultValue = info.getReturnValueI();

		if (ClientGlobal.CURRENT_WORLD_KEY != class_1937.field_25179) {
			info.setReturnValue(defaultValue);
			return;
		}

		// The storm check comes first, so the downpour fog applies only without a severe storm.
		if (ClientGlobal.severeStorm) {
			info.setReturnValue(ClientGlobal.getSevereStormFogColor(defaultValue));
		}
		// Color the fog if a downpour is present.
		else if (ClientGlobal.downpour) {
			info.setReturnValue(ClientGlobal.getDownpourFogColor(defaultValue));
		}
	}
}
