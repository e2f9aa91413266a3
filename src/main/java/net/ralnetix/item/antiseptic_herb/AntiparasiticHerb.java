/*
 * Clears the eater's infestation when it finishes eating the herb. On the server only, it writes
 * InfestationData.createDefault() over the eater's data through InfestationHelper. The usual
 * consumable handling in super.finishUsingItem then runs, and its result is returned.
 */
package net.ralnetix.item.antiseptic_herb;

import net.ralnetix.infestion.InfestationData;
import net.ralnetix.infestion.InfestationHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Eating the herb clears the eater's infestation; the consumable then applies its effects as usual.
 */
public class AntiparasiticHerb extends Item {
    public AntiparasiticHerb(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide()) {
            InfestationHelper.set(entity, InfestationData.createDefault());
        }
        return super.finishUsingItem(stack, level, entity);
    }
}
