/*
 * Robolectric tests of SwitchButton measured at 100 by 48. A toggle must report the new state to
 * the listener and leave the thumb on the right once its animation has run. A side set by
 * setSwitch must also stay after another measure pass.
 */
package com.dorvolia.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchButtonTest {

    @Test
    public void toggleSlidesOnAndReportsAfterTheAnimation() {
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication());
        button.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        // An array is used because the anonymous listener can only capture an effectively final
        // variable; its one element carries the reported state out.
        final boolean[] reported = new boolean[1];
        button.setOnToggleSwitchListener(new SwitchButton.OnToggleSwitchListener() {
            @Override
            public void onToggle(View view, boolean checkState) {
                reported[0] = checkState;
            }
        });
        button.toggle();
        // Advances the main looper by 200 ms so the animation ends; the listener is expected to
        // have fired by then.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertTrue(reported[0]);
        assertTrue(button.isOnRight());
        // With width 100, the thumb must end at 100 − 23 − 1 = 76, within 0.01.
        assertEquals(100 - 23 - 1, button.thumbX, 0.01f);
    }

    @Test
    public void aSideSetWithoutAnimationSurvivesTheNextLayoutPass() {
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication());
        button.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        button.setSwitch(true);
        // The second measure after requestLayout repeats the layout pass that the chosen side must
        // survive.
        button.requestLayout();
        button.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));

        assertTrue(button.isOnRight());
    }
}
