/*
 * Checks that data-binding classes inflate their layouts and hold views with the expected ids: the
 * splash layout's included no-network panel, a layout given only by its numeric resource id, and
 * two layouts inflated through their bindings' static inflate methods.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dorvolia.haiqixin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Inflating with AppTheme applied lets the theme attributes used in the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void splashLayoutBindsItsIncludedNoNetPanel() {
        // DataBindingUtil picks the binding class from the layout; the assignment fails with a
        // ClassCastException unless that class extends IncludeBindingBase.
        IncludeBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
        assertTrue(binding.noNetBinding instanceof SplashNoNetBinding);
        assertEquals(R.id.retry_button, binding.noNetBinding.retryButton.getId());
        assertEquals(R.id.action_button, binding.noNetBinding.actionButton.getId());
        // The included panel's root view and its noNetLayout field must be the same object.
        assertSame(binding.noNetBinding.getRoot(), binding.noNetBinding.noNetLayout);
    }

    @Test
    public void sentMessageRowBindsViewsOfTheNumberedIds() {
        // This layout and several of the view ids are raw resource numbers, so the test is tied to
        // the R values of the current build.
        ItemBindingBase binding = DataBindingUtil.inflate(inflater, 2131427469, null, false);
        assertEquals(2131231048, binding.headImage.getId());
        assertEquals(2131231109, binding.failLayout.getId());
        assertEquals(R.id.content, binding.contentText.getId());
        // timeLayout carries its own timeText, one level further down.
        assertEquals(R.id.time_text, binding.timeLayout.timeText.getId());
    }

    @Test
    public void customViewLayoutsInflateThroughTheirBindings() {
        ItemImageBinding empty = ItemImageBinding.inflate(inflater, null, false);
        assertEquals(R.id.icon, empty.image.getId());
        EditBindingBase input = EditBindingBase.inflate(inflater, null, false);
        assertEquals(2131230857, input.editText.getId());
        assertEquals(2131231468, input.tvCountBottom.getId());
    }
}
