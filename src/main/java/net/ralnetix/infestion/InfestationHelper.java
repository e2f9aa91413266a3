/*
 * Reads and updates an entity's infestation attachment; because the record is immutable, every
 * setter reads the current value, builds a new record with one field changed and stores it back.
 */
package net.ralnetix.infestion;

import net.ralnetix.attachments.AttachmentRegistration;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class InfestationHelper {
    public static InfestationData get(LivingEntity entity) {
        return entity.getData(AttachmentRegistration.INFESTATION_DATA);
    }

    public static int getPhase(LivingEntity entity) {
        return get(entity).infestedPhase();
    }

    public static int getTicks(LivingEntity entity) {
        return get(entity).remainingPhaseTick();
    }

    public static int getInfestedAmount(LivingEntity entity) {
        return get(entity).infestedAmount();
    }

    public static String getType(LivingEntity entity) {
        return get(entity).infestType();
    }

    public static void set(LivingEntity entity, InfestationData data) {
        entity.setData(AttachmentRegistration.INFESTATION_DATA.get(), data);
    }

    public static void setPhase(LivingEntity entity, int phase) {
        InfestationData data = get(entity);
        set(entity, new InfestationData(phase, data.remainingPhaseTick(), data.infestedAmount(), data.infestType()));
    }

    public static void setTicks(LivingEntity entity, int ticks) {
        InfestationData data = get(entity);
        set(entity, new InfestationData(data.infestedPhase(), ticks, data.infestedAmount(), data.infestType()));
    }

    public static void setInfestedAmount(LivingEntity entity, int infestedAmount) {
        InfestationData data = get(entity);
        set(entity, new InfestationData(data.infestedPhase(), data.remainingPhaseTick(), infestedAmount, data.infestType()));
    }

    public static void setType(LivingEntity entity, String type) {
        InfestationData data = get(entity);
        set(entity, new InfestationData(data.infestedPhase(), data.remainingPhaseTick(), data.infestedAmount(), type));
    }

    /**
     * No bounds are applied, so phase and amount can go negative or overflow.
     */
    public static void addPhase(LivingEntity entity, int amount) {
        InfestationData data = get(entity);
        set(entity, new InfestationData(data.infestedPhase() + amount, data.remainingPhaseTick(), data.infestedAmount(), data.infestType()));
    }

    public static void addInfestedAmount(LivingEntity entity, int amount) {
        InfestationData data = get(entity);
        set(entity, new InfestationData(data.infestedPhase(), data.remainingPhaseTick(), data.infestedAmount() + amount, data.infestType()));
    }

    public static void reduceTicks(LivingEntity entity, int amount) {
        InfestationData data = get(entity);
        // Floors the result at zero before the cap is applied.
        int newTicks = Math.max(0, data.remainingPhaseTick() - amount);

        int entityMaxHealth = (int) entity.getMaxHealth();
        // The cap is 2000 × (int)(truncated max health × 0.45): max health 20 gives 9 and so
        // 18000, 3 gives 1 and so 2000, and 2 gives 0, which forces ticks to 0.
        newTicks = Mth.clamp(newTicks, 0, 2_000 * (int) (entityMaxHealth * 0.45));

        set(entity, new InfestationData(data.infestedPhase(), newTicks, data.infestedAmount(), data.infestType()));
    }
}
