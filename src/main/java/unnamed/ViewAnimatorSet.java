/*
 * Groups ViewPropertyAnimatorCompat animators so they are configured, started and observed as one
 * animation. Animators are added with append or chained in pairs with then, and the optional
 * duration, interpolator and listener are applied to each animator at start. When a listener is
 * set, a shared adapter is attached to every animator and counts end callbacks, so the caller
 * hears one start and one end for the whole set. The started flag blocks append and the setters
 * while running, and cancel, reset or the final end callback clears it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

public class ViewAnimatorSet {
    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    private final ArrayList<ViewPropertyAnimatorCompat> delayedAnimators = new ArrayList<>();

    /**
     * -1 means there is no shared duration; any value of 0 or more replaces each animator's own
     * duration at start.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public ViewPropertyAnimatorListener listener;
    public boolean started;
    // Reports start once for the whole set and end only after every animator has finished.
    public final ViewPropertyAnimatorListenerAdapter listenerAdapter = new ViewPropertyAnimatorListenerAdapter() {
        private int endedCount = 0;
        private boolean animationStarted = false;

        @Override
        public void onAnimationStart(View view) {
            // Every animator reports its own start, but only the first is forwarded, with a null
            // view because the event stands for the whole set.
            if (animationStarted) return;

            animationStarted = true;
            if (listener != null) listener.onAnimationStart(null);
        }

        @Override
        public void onAnimationEnd(View view) {
            endedCount++;
            // Animators added by then count here too, so with append(a).then(b, c) the listener
            // ends after the third end callback.
            if(endedCount == animators.size()) {
                if (listener != null) listener.onAnimationEnd(null);
                // Clears the counters and the started flag so the same set can be started again.
                resetState();
            }
        }

        void resetState() {
            endedCount = 0;
            animationStarted = false;
            reset();
        }
    };

    public void cancel() {
        if (!started) return;

        for (ViewPropertyAnimatorCompat animator : animators) animator.cancel();
        started = false;
    }

    public void reset() {
        started = false;
    }

    public ViewAnimatorSet append(ViewPropertyAnimatorCompat animator) {
        if (!started) animators.add(animator);
        return this;
    }

    // Adds both animators; the second one starts after the first one's duration.
    public ViewAnimatorSet then(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat then) {
        animators.add(first);
        // The delay uses first's duration as it is when then is called; start replaces it when a
        // shared duration is set.
        then.setStartDelay(first.getDuration());
        delayedAnimators.add(then);
        animators.add(then);
        return this;
    }

    public ViewAnimatorSet setDuration(long duration) {
        if (!started) this.duration = duration;
        return this;
    }

    public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!started) this.interpolator = interpolator;
        return this;
    }

    public ViewAnimatorSet setListener(ViewPropertyAnimatorListener listener) {
        if (!started) this.listener = listener;
        return this;
    }

    public void start() {
        if (started) return;

        for (ViewPropertyAnimatorCompat animator : animators) {
            if (duration >= 0) animator.setDuration(duration);
            // With a shared duration, the second animator of each then pair waits that long, so
            // setDuration(300) runs it from 300 ms to 600 ms.
            if (duration >= 0 && delayedAnimators.contains(animator)) animator.setStartDelay(duration);
            if (interpolator != null) animator.setInterpolator(interpolator);
            if (listener != null) animator.setListener(listenerAdapter);

            animator.start();
        }
        started = true;
    }
}
