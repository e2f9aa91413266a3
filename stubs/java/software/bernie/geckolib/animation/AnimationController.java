// Stand-in for GeckoLib.
package software.bernie.geckolib.animation;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        // transitionTicks is ignored here; GeckoLib uses it to blend between animations.
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    @SuppressWarnings("unchecked")
    public PlayState process(GeoAnimatable animatable) {
        boolean moving = animatable instanceof Entity entity && entity.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
        return handler.handle(new AnimationTest<>((T) animatable, moving, this));
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> state);
    }
}
