/*
 * Wraps an ExoTrackSelection so that callers learn when adaptive selection switches tracks. Every
 * interface call is forwarded to the delegate. updateSelectedTrack then compares the selected
 * index with the last one seen and reports a change to a SelectionListener. WrapperFactory builds
 * the delegates from an AdaptiveTrackSelection.Factory, tuned by ExoPlayerConfig values, and wraps
 * each non-null one.
 */
package o;

import com.alneren.video.base.ExoPlayerConfig;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.lang.ref.WeakReference;
import java.util.List;

public class TrackSelectionWrapper implements ExoTrackSelection {
   private ExoTrackSelection delegate;
   private SelectionListener listener;
   /**
    * Starts at -1, so the first update that yields a real index counts as a change and notifies
    * the listener.
    */
   private int lastSelectedIndex = -1;

   public TrackSelectionWrapper(ExoTrackSelection tracks, SelectionListener listener) {
      this.delegate = tracks;
      this.listener = listener;
   }

   @Override
   public void enable() {
      this.delegate.enable();
   }

   @Override
   public void disable() {
      this.delegate.disable();
   }

   @Override
   public Format getSelectedFormat() {
      return this.delegate.getSelectedFormat();
   }

   @Override
   public int getSelectedIndexInTrackGroup() {
      return this.delegate.getSelectedIndexInTrackGroup();
   }

   @Override
   public int getSelectedIndex() {
      return this.delegate.getSelectedIndex();
   }

   @Override
   public int getSelectionReason() {
      return this.delegate.getSelectionReason();
   }

   @Override
   public Object getSelectionData() {
      return this.delegate.getSelectionData();
   }

   @Override
   public void onPlaybackSpeed(float playbackSpeed) {
      this.delegate.onPlaybackSpeed(playbackSpeed);
   }

   @Override
   public void updateSelectedTrack(
           long playbackPositionUs,
           long bufferedDurationUs,
           long availableDurationUs,
           List<? extends MediaChunk> queue,
           MediaChunkIterator[] mediaChunkIterators) {
      this.delegate.updateSelectedTrack(
              playbackPositionUs,
              bufferedDurationUs,
              availableDurationUs,
              queue,
              mediaChunkIterators);
      // Checked only after the delegate has updated, so the comparison sees the new choice. The
      // listener receives the delegate's selected format and its whole track group. With a null
      // listener, only the stored index is updated.
      if (this.lastSelectedIndex != this.getSelectedIndex()) {
         this.lastSelectedIndex = this.getSelectedIndex();
         if (this.listener != null) {
            this.listener.onTrackSelected(this.getSelectedFormat(), this.getTrackGroup());
         }
      }
   }

   @Override
   public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
      return this.delegate.evaluateQueueSize(playbackPositionUs, queue);
   }

   @Override
   public boolean excludeTrack(int index, long exclusionDurationMs) {
      return this.delegate.excludeTrack(index, exclusionDurationMs);
   }

   @Override
   public boolean isTrackExcluded(int index, long nowMs) {
      return this.delegate.isTrackExcluded(index, nowMs);
   }

   @Override
   public int getType() {
      return this.delegate.getType();
   }

   @Override
   public TrackGroup getTrackGroup() {
      return this.delegate.getTrackGroup();
   }

   @Override
   public int length() {
      return this.delegate.length();
   }

   @Override
   public Format getFormat(int index) {
      return this.delegate.getFormat(index);
   }

   @Override
   public int getIndexInTrackGroup(int index) {
      return this.delegate.getIndexInTrackGroup(index);
   }

   @Override
   public int indexOf(Format format) {
      return this.delegate.indexOf(format);
   }

   @Override
   public int indexOf(int indexInTrackGroup) {
      return this.delegate.indexOf(indexInTrackGroup);
   }

   public static class WrapperFactory implements ExoTrackSelection.Factory {
      private AdaptiveTrackSelection.Factory delegateFactory;
      /**
       * The listener is held weakly, so the factory does not keep it alive. Each wrapper receives
       * the listener as it resolves when createTrackSelections runs. If the listener has been
       * collected by then, the wrapper gets null and never notifies.
       */
      private WeakReference<SelectionListener> listenerRef;

      public WrapperFactory(ExoPlayerConfig config, SelectionListener listener) {
         // The tuning values come straight from the config, with Clock.DEFAULT as the time source.
         this.delegateFactory = new AdaptiveTrackSelection.Factory(
                 config.minDurationForQualityIncreaseMs,
                 config.maxDurationForQualityDecreaseMs,
                 config.minDurationToRetainAfterDiscardMs,
                 config.bandwidthFraction,
                 config.bufferedFractionToLiveEdgeForQualityIncrease,
                 Clock.DEFAULT);
         this.listenerRef = new WeakReference<>(listener);
      }

      @Override
      public ExoTrackSelection[] createTrackSelections(
              ExoTrackSelection.Definition[] definitions,
              BandwidthMeter bandwidthMeter,
              MediaSource.MediaPeriodId mediaPeriodId,
              Timeline timeline) {
         ExoTrackSelection[] tracks = this.delegateFactory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
         TrackSelectionWrapper[] out = new TrackSelectionWrapper[tracks.length];
         // Keeps array positions aligned with the definitions: a null delegate selection stays
         // null in the output, and every other one is wrapped.
         for (int i = 0; i < tracks.length; i++) {
            out[i] = null;
            if (tracks[i] != null) {
               out[i] = new TrackSelectionWrapper(tracks[i], listenerRef.get());
            }
         }

         return out;
      }
   }

   public interface SelectionListener {
      /**
       * Called synchronously from updateSelectedTrack, once for each change of selected index.
       */
      void onTrackSelected(Format selectedFormat, TrackGroup tracks);
   }
}
