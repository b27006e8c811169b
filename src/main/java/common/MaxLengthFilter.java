package common;

import android.text.InputFilter;

/**
 * Length filter whose limit may be absent: with no limit any length is accepted.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(Integer max) {
        super(max == null ? Integer.MAX_VALUE : max);
    }
}
