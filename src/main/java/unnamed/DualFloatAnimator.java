package unnamed;

/**
 * A curve over the animation position that gives two values at each position.
 */
public interface DualFloatAnimator {

    float getX(float position);

    float getY(float position);
}
