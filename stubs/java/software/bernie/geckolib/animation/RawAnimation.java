// Stand-in for GeckoLib.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animationName) {
        // Keeps only the name and drops the loop type that GeckoLib records with each stage.
        stages.add(animationName);
        return this;
    }

    public List<String> getAnimationStages() {
        return stages;
    }
}
