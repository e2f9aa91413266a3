/*
 * Spreads entity spawning over time: spawn queues one task per entity, and each call to
 * SpawnQueue.tick runs at most one queued task, placing a new entity near the target with
 * randomised offset and velocity.
 */
package net.ralnetix.function_class;

import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class SpawnEntityAtTarget {

	public static class SpawnQueue {
		/**
		 * Static and shared by every caller, so tasks from separate spawn calls run in first-in,
		 * first-out order.
		 */
		private static final Queue<Runnable> QUEUE = new LinkedList<>();

		public static void add(Runnable task) {
			QUEUE.add(task);
		}

		public static void tick () {
			if (!QUEUE.isEmpty()) {
				// Only one task per call, so a spawn of 5 entities needs 5 tick calls to finish.
				QUEUE.poll().run();
			}
		}
	}

	public static void spawn(ServerLevel level, LivingEntity target, int amount, EntityType<? extends Entity> entityType, float offsetX, float offsetY, float offsetZ, float velocityX, float velocityY, float velocityZ) {
		for (int i = 0; i < amount; i++) {
			SpawnQueue.add(() -> {
				// Target position is read when the task runs, not when it was queued, so the
				// entity appears wherever the target is by then.
				Entity entity = entityType.create(level ,EntitySpawnReason.MOB_SUMMONED);

				if (entity == null) {
					return;
				}

				// Horizontal offsets fall in [-offset, offset), so offsetX 2 gives anywhere from
				// -2 up to 2; the vertical offset is applied as given.
				double offsetZValue = ((level.random.nextDouble() * 2) - 1) * offsetZ;
				double offsetXValue = ((level.random.nextDouble() * 2) - 1) * offsetX;
				entity.setPos(target.getX() + offsetXValue, target.getY() + offsetY, target.getZ() + offsetZValue);
	
				// Horizontal velocity is randomised the same way, while velocityY is used
				// unchanged.
				entity.setDeltaMovement((level.random.nextDouble() * 2 - 1) * velocityX, velocityY, (level.random.nextDouble() * 2 - 1) * velocityZ);
				
				level.addFreshEntity(entity);
			});
		}
	}
}
