// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class CopperGolem extends Mob {
    public CopperGolem(EntityType<? extends CopperGolem> type, Level level) { super(type, level); }
}
