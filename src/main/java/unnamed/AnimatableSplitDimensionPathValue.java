/*
 * Combines two separately animated floats into one animatable value. createAnimation pairs their
 * float keyframe animations, and the value counts as static only when both parts are static.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableFloat first;
    public final AnimatableFloat second;

    public AnimatableSplitDimensionPathValue(AnimatableFloat animatableValue, AnimatableFloat animatableValue2) {
        this.first = animatableValue;
        this.second = animatableValue2;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // Each part builds its own animation, and each is cast to FloatKeyframeAnimation.
        return new SplitDimensionPathAnimation((FloatKeyframeAnimation) this.first.createAnimation(), (FloatKeyframeAnimation) this.second.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        // The value has no keyframes of its own, so callers must use createAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }
}
