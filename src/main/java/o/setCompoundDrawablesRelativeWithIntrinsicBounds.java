/*
 * ListenerSet.InstrumentAction whose constructor takes a view, an ExoPlayer Format and a
 * DecoderReuseEvaluation but stores none of them. Its accept has an empty body.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class setCompoundDrawablesRelativeWithIntrinsicBounds implements ListenerSet.InstrumentAction {
    public setCompoundDrawablesRelativeWithIntrinsicBounds(PlayerAnalyticsListener.valueOf dropDownView, Format changed, DecoderReuseEvaluation itemCount) {
    }

    @Override // o.ListenerSet.InstrumentAction
    public final void accept(Object obj) {
    }
}
