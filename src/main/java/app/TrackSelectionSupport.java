/*
 * Wraps ExoPlayer's adaptive track selection factory so the player learns which format each
 * selection starts with. SelectionFactory builds the adaptive factory once from the config's
 * timing and bandwidth values. It hands each createTrackSelections call to that factory. It then
 * reports the selected format and track group of every non-null selection to the listener before
 * returning the same array to the player.
 */
package app;

import com.alneren.video.base.ExoPlayerConfig;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Track selection of the video player: adaptive selections built from ExoPlayerConfig, each
 * selected track reported to a TrackListener.
 */
public final class TrackSelectionSupport {
    private TrackSelectionSupport() {
    }

    public interface TrackListener {
        void onTrackSelected(Format format, TrackGroup trackGroup);
    }

    public static final class SelectionFactory implements ExoTrackSelection.Factory {
        private final AdaptiveTrackSelection.Factory adaptive;
        private final TrackListener listener;

        public SelectionFactory(ExoPlayerConfig config, TrackListener listener) {
            this.adaptive = new AdaptiveTrackSelection.Factory(
                config.minDurationForQualityIncreaseMs,
                config.maxDurationForQualityDecreaseMs,
                config.minDurationToRetainAfterDiscardMs,
                config.bandwidthFraction);
            this.listener = listener;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(
            ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter,
            MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            ExoTrackSelection[] selections =
                adaptive.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
            for (ExoTrackSelection selection : selections) {
                // ExoPlayer leaves a slot null for a renderer with no track to select, so those
                // slots are skipped and not reported.
                if (selection != null) {
                    // The format is read only at creation, so the listener hears each selection's
                    // first choice, not any later adaptive switch.
                    listener.onTrackSelected(selection.getSelectedFormat(), selection.getTrackGroup());
                }
            }
            return selections;
        }
    }
}
