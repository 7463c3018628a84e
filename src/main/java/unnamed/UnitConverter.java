package unnamed;

import android.text.Html;
import android.text.SpannableString;

/**
 * Conversions for display: a recording length in seconds, and a reminder's rich text.
 */
public class UnitConverter {

    /**
     * Milliseconds to whole seconds, rounded half up: 1499 gives 1, 1500 gives 2.
     */
    public static int toSeconds(long ms) {
        return (int) ((ms + 500) / 1000);
    }

    /**
     * A reminder's HTML text as styled text; no text gives an empty one.
     */
    public static SpannableString toSpannable(String html) {
        return new SpannableString(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
