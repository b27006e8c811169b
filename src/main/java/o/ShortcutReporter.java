/*
 * Holds two lookup tables indexed by enum ordinal, one for rating types and one for request types,
 * that map selected constants to small case numbers.
 */
package o;

import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.ui.GPHRequestType;

public final
class ShortcutReporter
{
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$RatingType = new int[RatingType.values().length];
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHRequestType;

    static {
        // Listed constants get the numbers 1 to n in order, so nsfw maps to 3. Any constant not
        // listed keeps the array default of 0.
        $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.r.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.unrated.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.nsfw.ordinal()] = 3;
        // Sized to the number of request types, so every ordinal is a valid index.
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType = new int[GPHRequestType.values().length];
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.trending.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.search.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.emoji.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.recents.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.animate.ordinal()] = 5;
    }
}
