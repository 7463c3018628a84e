package unnamed;

import android.text.InputFilter;

/**
 * Keeps an input to at most the given number of characters (the group name's 20).
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(int max) {
        super(max);
    }
}
