/*
 * Eases animation progress with a slow start over the first eighth of the input and a slowing
 * finish after that, scaled so that input 1 gives 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpoEaseInterpolator implements Interpolator {

    /**
     * easeCurve(1) is about 0.9994, so scale is just above 1 and offset ends near zero.
     */
    public static final float scale = 1 / ExpoEaseInterpolator.easeCurve(1f);
    public static final float offset = 1f - scale * ExpoEaseInterpolator.easeCurve(1f);

    public static float easeCurve(float x) {
        final float y;
        // 0.0 - 0.125: accelerate
        x = x * 8;
        if (x < 1f) {
            y = x - (1 - (float) Math.exp(-x));
        }
        // 0.125 - 1.0: decelerate
        else {
            y = (1f - (float) Math.exp(1f - x)) * 0.63212055f + 0.36787945f;
        }
        return y;
    }

    @Override
    public float getInterpolation(float input) {
        // normalizes bounds to [0, 1]
        final float curve = scale * easeCurve(input);
        return curve > 0f ? curve + offset : curve;
    }
}
