// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Mule;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Chicken> CHICKEN = vanilla(Chicken::new, 4.0);
    public static final EntityType<Cow> COW = vanilla(Cow::new, 10.0);
    public static final EntityType<Donkey> DONKEY = vanilla(Donkey::new, 20.0);
    public static final EntityType<Horse> HORSE = vanilla(Horse::new, 20.0);
    public static final EntityType<Mule> MULE = vanilla(Mule::new, 20.0);
    public static final EntityType<Pig> PIG = vanilla(Pig::new, 10.0);
    public static final EntityType<IronGolem> IRON_GOLEM = vanilla(IronGolem::new, 100.0);
    public static final EntityType<Player> PLAYER = vanilla((type, level) -> new Player(level), 20.0);

    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    /**
     * Each type made here gets only a max-health value; other attributes fall back to their
     * defaults.
     */
    private static <T extends Entity> EntityType<T> vanilla(EntityFactory<T> factory, double maxHealth) {
        EntityType<T> type = new EntityType<>(factory);
        DefaultAttributes.SUPPLIERS.put(type, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, maxHealth).build());
        return type;
    }

    public T create(Level level, EntitySpawnReason reason) {
        // The reason is ignored and a new entity is always returned, where Minecraft's may return
        // null.
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /**
         * Size is ignored.
         */
        public Builder<T> sized(float width, float height) {
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory);
        }
    }
}
