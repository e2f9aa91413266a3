// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        this.components = properties.components;
    }

    /**
     * Reads the item's own components; Minecraft's use-duration, animation and finish methods read
     * the stack's, so per-stack changes are ignored here.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        Consumable consumable = get(DataComponents.CONSUMABLE);
        return consumable == null ? 0 : consumable.consumeTicks();
    }

    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        Consumable consumable = get(DataComponents.CONSUMABLE);
        return consumable == null ? ItemUseAnimation.NONE : consumable.animation();
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = get(DataComponents.CONSUMABLE);
        return consumable == null ? stack : consumable.onConsume(level, entity, stack);
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();
        EntityType<?> spawnEggType;

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            spawnEggType = type;
            return this;
        }
    }
}
