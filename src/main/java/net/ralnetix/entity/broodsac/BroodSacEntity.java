/*
 * A stationary monster that on the server randomly starts timed shots that spawn parasites, and
 * runs a block-infestation frontier around itself. tick splits by side: the server runs the shoot
 * state machine, then the infestation step, while the client only ticks a latency calculator. The
 * synced SHOOTING flag is the one piece of state shared across sides: the server sets and clears
 * it, and the client reads it in the animation controller and the latency calculator. The frontier
 * collections live on the entity and are passed by reference to FrontierInfestion, first seeded
 * when the entity is added to the level, then stepped and rebuilt on fixed tick intervals. The
 * push, piston, knockback and despawn overrides keep it in place and in the world.
 */
package net.ralnetix.entity.broodsac;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.ralnetix.entity.EntityRegistration;
import net.ralnetix.entity.broodsac.client.BroodSacLatencyCalculator;
import net.ralnetix.entity.entityclass.ParasiticEntity;
import net.ralnetix.function_class.SpawnEntityAtTarget;
import net.ralnetix.infestion.FrontierInfestion;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BroodSacEntity extends ParasiticEntity implements GeoEntity {

    /* ========== Animation ========== */

    private static final String ANIM_SHOOT = "broodsac_anim_shoot";
    /**
     * Both names have to match animations in the resource that BroodsacModel points to.
     */
    private static final String ANIM_IDLE  = "broodsac_anim_idle";

    /**
     * Both animations loop, so the shoot animation repeats for as long as the server keeps
     * SHOOTING set, which is 80 ticks per shot.
     */
    private static final RawAnimation SHOOT_ANIM =
            RawAnimation.begin().thenLoop(ANIM_SHOOT);
    private static final RawAnimation IDLE_ANIM =
            RawAnimation.begin().thenLoop(ANIM_IDLE);

    /** Synced flag so the animation only plays while a shot is in progress. */
    private static final EntityDataAccessor<Boolean> SHOOTING =
            SynchedEntityData.defineId(BroodSacEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Per-instance GeckoLib state, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /* ========== Shoot state machine (server) ========== */

    /** Ticks since the current shot animation started; reset to 0 when not shooting. */
    private int shootingTick = 0;

    /**
     * Ensures the parasite spawn fires exactly once per shot cycle.
     * Reset when a new shot starts.
     */
    private boolean spawnedProjectile = false;

    /* ========== Client-side ping compensation ========== */

    /**
     * Created and ticked on the client in {@link #tickClient()} so the
     * shoot animation can apply a ping-based lead time.
     * Stays null on the server, where the client shoot tick reads as 0.
     */
    private @Nullable BroodSacLatencyCalculator latencyCalculator;

    /* ========== Server-side infection / frontier ========== */

    LongArrayList    frontierList    = new LongArrayList();
    /**
     * frontierList, frontierSet and visited are only passed by reference to FrontierInfestion
     * calls, so whatever those calls store in them carries over from one periodic call to the
     * next.
     */
    LongOpenHashSet  frontierSet     = new LongOpenHashSet();
    LongOpenHashSet  visited         = new LongOpenHashSet();
    /**
     * A separate random source used only for the infestation calls; shooting draws from the
     * level's random instead.
     */
    private final RandomSource random = RandomSource.create();
    private final LongOpenHashSet globalScannedInfected = new LongOpenHashSet();
    /**
     * Changed only through the setters below; nothing in this class compares it against
     * getInfectionLimit.
     */
    private int infectedCount = 0;

    /* ================================================================== */
    /*  Construction                                                       */
    /* ================================================================== */

    public BroodSacEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /* ================================================================== */
    /*  Infection accessors                                                */
    /* ================================================================== */

    public LongOpenHashSet getGlobalScannedInfected() { return globalScannedInfected; }
    public int getInfectedCount()                     { return infectedCount; }
    /**
     * A fixed limit that doesn't depend on any entity state.
     */
    public int getInfectionLimit()                    { return 10_000; }
    public void setInfectedCount(int value)           { infectedCount = value; }
    public void incrementInfectedCount()              { infectedCount++; }

    /* ================================================================== */
    /*  Synced shooting accessors                                          */
    /* ================================================================== */

    public boolean isShooting()              { return this.entityData.get(SHOOTING); }
    /**
     * Writes synced entity data, so a change made by tickShooting on the server reaches clients,
     * where the animation controller and latency calculator read it.
     */
    public void    setShooting(boolean val)  { this.entityData.set(SHOOTING, val); }
    /**
     * On the server the calculator is never created, so this is 0 there.
     */
    public int     getClientShootTick()      { return latencyCalculator != null ? latencyCalculator.getClientShootTick() : 0; }
    /* ================================================================== */
    /*  Attributes                                                         */
    /* ================================================================== */

    public static AttributeSupplier.Builder createAttributes() {
        // The very high knockback resistance goes together with the empty knockback method below.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH,          20.0)
                .add(Attributes.ARMOR,                1.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 100.0);
    }

    /* ================================================================== */
    /*  Goals                                                              */
    /* ================================================================== */

    @Override
    protected void registerGoals() {
        // With only a float goal it has no movement or attack AI; its only action, shooting, comes
        // from tickShooting.
        this.goalSelector.addGoal(1, new FloatGoal(this));
    }

    /* ================================================================== */
    /*  Synced data                                                        */
    /* ================================================================== */

    @Override
    protected void defineSynchedData(SynchedEntityData.@NonNull Builder builder) {
        super.defineSynchedData(builder);
        // Starts false, so a new entity is idle until the server starts a shot.
        builder.define(SHOOTING, false);
    }

    /* ================================================================== */
    /*  Animation controller                                               */
    /* ================================================================== */

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller reads the synced flag on every animation update and blends over 5 ticks
        // between the shoot and idle loops.
        controllers.add(new AnimationController<BroodSacEntity>(
                "main", 5,
                state -> isShooting()
                        ? state.setAndContinue(SHOOT_ANIM)
                        : state.setAndContinue(IDLE_ANIM)
        ));
    }

    @Override
    public @NonNull AnimatableInstanceCache getAnimatableInstanceCache() { return this.geoCache; }

    /* ================================================================== */
    /*  tick()                                                             */
    /* ================================================================== */

    @Override
    public void tick() {
        // The level type decides the side: the server runs game logic, the client only tracks
        // animation timing.
        if (this.level() instanceof ServerLevel sl) {
            tickServer(sl);
        } else {
            tickClient();
        }
        // The custom logic runs before the vanilla tick.
        super.tick();
    }

    private void tickServer(ServerLevel sl) {
        // Shooting is updated before infestation within the same tick.
        tickShooting(sl);
        tickInfection(sl);
    }

    /**
     * Drives the shoot/idle cycle.
     *
     * Every 400 ticks there is a 50% chance to start a shot.
     * While shooting:
     *   tick 43 — spawn 1–3 parasites
     *   tick 80 — shot ends and the state resets
     */
    private void tickShooting(ServerLevel sl) {
        // While idle, a shot can only start on ticks where tickCount is a multiple of 400, with a
        // 50% chance each time, for example tickCount 800 with nextFloat 0.3 starts a shot and 0.7
        // waits until 1200. The return means counting starts on the next tick, so a shot started
        // at tick T spawns at T+43 and ends at T+80, well before the next chance at T+400.
        if (!isShooting()) {
            if (this.tickCount % 400 == 0 && sl.random.nextFloat() < 0.5F){
                setShooting(true);
                shootingTick     = 0;
                spawnedProjectile = false;
            }
            return;
        }

        shootingTick++;

        // shootingTick stays at 43 or above until the shot ends, so the flag stops the spawn from
        // repeating on ticks 44 to 79. The count is drawn between 1 and 3 inclusive; the other
        // arguments are passed as they stand.
        if (!spawnedProjectile && shootingTick >= 43) {
            spawnedProjectile = true;
            SpawnEntityAtTarget.spawn(
                    sl, this,
                    sl.random.nextIntBetweenInclusive(1, 3),
                    EntityRegistration.PARASITE.get(),
                    0.0f,
                    0.01f,
                    0.00f,
                    0.25f,
                    0.5f,
                    0.25f
            );
        }

        // Shots end after one shoot cycle, 80 ticks; the client lead is capped below it.
        if (shootingTick >= BroodSacLatencyCalculator.SHOOT_CYCLE_TICKS) {
            // All three fields are reset together so that the next shot starts from zero; clearing
            // the synced flag also makes the client calculator reset to 0.
            setShooting(false);
            shootingTick      = 0;
            spawnedProjectile = false;
        }
    }

    private void tickInfection(ServerLevel sl) {
        // A frontier step runs once every 20 ticks.
        if (this.tickCount % 20 == 0) {
            FrontierInfestion.tick(sl, this, frontierList, frontierSet, visited, random);
        }
        // Every 2400 ticks the network is rebuilt from the block below the entity; on those ticks
        // the regular step above has already run first.
        if (this.tickCount % 2400 == 0) {
            FrontierInfestion.rebuildNetwork(
                    sl, this.blockPosition().below(),
                    frontierList, frontierSet, visited, this, random);
        }
    }

    /** Runs only on the logical client. Keeps the ping calculator ticking. */
    private void tickClient() {
        // Created lazily here, the only place it is built, so server-side instances never create
        // the client-only calculator.
        if (latencyCalculator == null) latencyCalculator = new BroodSacLatencyCalculator();
        // Passing the synced flag each tick lets the calculator detect the tick on which shooting
        // starts and apply its latency lead then.
        latencyCalculator.tick(isShooting());
    }

    /* ================================================================== */
    /*  Lifecycle                                                          */
    /* ================================================================== */

    @Override
    public void onAddedToLevel() {
        // The frontier is seeded only on the server, starting from the block directly under the
        // entity.
        if (this.level() instanceof ServerLevel sl) {
            FrontierInfestion.addStart(
                    sl, this, this.blockPosition().below(),
                    frontierList, frontierSet, visited);
        }
        super.onAddedToLevel();
    }
    /**
     * An empty body, so calls here apply no knockback.
     */
    public void knockback(double strength, double x, double z) {}

    /**
     * Other entities can't push it, and the empty doPush below means it doesn't push them either.
     */
    @Override
    public boolean isPushable() { return false; }

    @Override
    protected void doPush(@NonNull Entity entity) {}

    /**
     * Pistons leave it where it is.
     */
    @Override
    public @NonNull PushReaction getPistonPushReaction() { return PushReaction.IGNORE; }

    /**
     * It isn't despawned for being far from players, and requiresCustomPersistence keeps it saved
     * along with the world.
     */
    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return false; }

    @Override
    public boolean requiresCustomPersistence() { return true; }
}
