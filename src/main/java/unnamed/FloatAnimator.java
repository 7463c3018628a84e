package unnamed;

/**
 * A curve over the animation position that gives one value at each position.
 */
public interface FloatAnimator {

    float getValue(float position);
}
