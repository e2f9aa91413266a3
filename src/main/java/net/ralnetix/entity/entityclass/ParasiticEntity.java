/*
 * An abstract common base for both parasitic monsters; it adds nothing to Monster and passes
 * constructor arguments straight through.
 */
package net.ralnetix.entity.entityclass;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class ParasiticEntity extends Monster {

    protected ParasiticEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }
}
