/*
 * A ListenerSet.InstrumentAction built from an analytics listener, a Format and a decoder reuse
 * evaluation, none of which it stores.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class InputFormatChangedEvent implements ListenerSet.InstrumentAction {

    public InputFormatChangedEvent(PlayerAnalyticsListener.valueOf dropDownView, Format changed, DecoderReuseEvaluation itemCount) {
    }

    // No-op.
    @Override
    public final void accept(Object value) {}

}
