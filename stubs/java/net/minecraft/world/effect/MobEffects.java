// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Only nausea is defined here, unlike Minecraft's full list of effects.
 */
public class MobEffects {
    public static final Holder<MobEffect> NAUSEA = Holder.direct(new MobEffect());
}
