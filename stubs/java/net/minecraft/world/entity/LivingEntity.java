// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    @Override
    public boolean isPushable() {
        return isAlive();
    }

    protected void doPush(Entity entity) {
        entity.push(this);
    }

    /**
     * No damage source, armor or invulnerability: the amount comes straight off health, unlike
     * Minecraft's hurtServer.
     */
    public boolean hurtServer(ServerLevel level, float amount) {
        if (!isAlive() || amount <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        if (health == 0) {
            LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, null, getBaseExperienceReward());
            // Experience is posted and tallied on the level the moment health hits zero; no orb is
            // spawned.
            level.droppedExperience += NeoForge.EVENT_BUS.post(event).getDroppedExperience();
        }
        return true;
    }

    protected int getBaseExperienceReward() {
        return 0;
    }

    public void addEffect(MobEffectInstance effect) {
        // Replaces any existing instance; Minecraft merges a new instance into an existing one.
        effects.put(effect.getEffect(), effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public void startUsingItem(ItemStack stack) {
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    @Override
    public void tick() {
        super.tick();
        if (!useItem.isEmpty() && --useItemRemaining <= 0) {
            ItemStack stack = useItem;
            useItem = ItemStack.EMPTY;
            stack.finishUsingItem(level(), this);
        }
        aiStep();
    }

    public void aiStep() {
        if (level() instanceof ServerLevel level) {
            serverAiStep(level);
        }
    }

    protected void serverAiStep(ServerLevel level) {
    }
}
