// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds, ItemUseAnimation animation, List<ConsumeEffect> onConsumeEffects) {
    public static Builder builder() {
        return new Builder();
    }

    public int consumeTicks() {
        return (int) (consumeSeconds * 20.0F);
    }

    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (!level.isClientSide()) {
            onConsumeEffects.forEach(effect -> effect.apply(level, stack, entity));
        }
        // Always shrinks by one, while Minecraft skips the shrink for entities with infinite
        // materials.
        stack.shrink(1);
        return stack;
    }

    public static class Builder {
        private float consumeSeconds = 1.6F;
        private ItemUseAnimation animation = ItemUseAnimation.EAT;
        private final List<ConsumeEffect> onConsumeEffects = new ArrayList<>();

        public Builder consumeSeconds(float seconds) { consumeSeconds = seconds; return this; }
        public Builder animation(ItemUseAnimation value) { animation = value; return this; }
        /**
         * Sound and particle settings are ignored here, though Minecraft's Consumable keeps them.
         */
        public Builder sound(Holder<SoundEvent> value) { return this; }
        public Builder hasConsumeParticles(boolean value) { return this; }
        public Builder onConsume(ConsumeEffect effect) { onConsumeEffects.add(effect); return this; }

        public Consumable build() {
            return new Consumable(consumeSeconds, animation, List.copyOf(onConsumeEffects));
        }
    }
}
