/*
 * An immutable snapshot of a player's state: timeline, playing and loading period ids, positions,
 * state code, error, track selection, metadata and parameters. Every change builds a new instance
 * through the full constructor, copying each field from this one except those the method replaces.
 * createDummy gives a starting snapshot with an empty timeline and a shared placeholder period id.
 * Only the buffered position, total buffered duration and position fields can be reassigned after
 * construction; they are volatile, so such writes are visible to other threads.
 */
package o;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.common.collect.ImmutableList;

import java.util.List;

final class PlaybackInfo {
    /**
     * Its uid is a fresh Object, so it only equals period ids that carry that same uid.
     */
    private static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedContentPositionUs;
    public final long startPositionUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean playWhenReady;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List<Metadata> staticMetadata;
    public final MediaSource.MediaPeriodId loadingMediaPeriodId;
    public final boolean isLoading;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /**
     * These three are neither final nor set by any method here besides the constructor. Each copy
     * reads whatever values they hold at the moment of copying, so a later write to this instance
     * does not reach copies already made.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final boolean sleepingForOffload;
    public final boolean isCompleted;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedContentPositionUs, long startPositionUs, int playbackState, ExoPlaybackException playbackError, boolean playWhenReady, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata, MediaSource.MediaPeriodId loadingMediaPeriodId, boolean isLoading, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean sleepingForOffload, boolean isCompleted) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.startPositionUs = startPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.playWhenReady = playWhenReady;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.isLoading = isLoading;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.sleepingForOffload = sleepingForOffload;
        this.isCompleted = isCompleted;
    }

    /**
     * The requested content position is Long.MIN_VALUE + 1, the state code is 1, there is no error
     * and playWhenReady is false. Tracks, metadata and parameters are the library's empty or
     * default values, and all three positions are zero.
     */
    public static PlaybackInfo createDummy(TrackSelectorResult trackSelectorResult) {
        MediaSource.MediaPeriodId mediaPeriodId = DUMMY_MEDIA_PERIOD_ID;
        // The same placeholder id fills both the playing and the loading period, so the two
        // compare equal until one is replaced.
        return new PlaybackInfo(Timeline.EMPTY, mediaPeriodId, -9223372036854775807L, 0, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, ImmutableList.of(), mediaPeriodId, false, 0, PlaybackParameters.DEFAULT, 0, 0, 0, false, false);
    }

    /**
     * Returns the shared instance that createDummy puts in both period id fields.
     */
    public static MediaSource.MediaPeriodId getDummyMediaPeriodId() {
        return DUMMY_MEDIA_PERIOD_ID;
    }

    /**
     * Replaces the playing period id, the position fields, the total buffered duration, and the
     * tracks and metadata in one copy. The parameter order puts positionUs before
     * requestedContentPositionUs, unlike the constructor. bufferedPositionUs and
     * loadingMediaPeriodId are carried over from this snapshot, so moving to another period here
     * leaves the loading period unchanged.
     */
    public PlaybackInfo copyWithPositions(MediaSource.MediaPeriodId periodId, long positionUs, long requestedContentPositionUs, long startPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata) {
        return new PlaybackInfo(this.timeline, periodId, requestedContentPositionUs, startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, trackGroups, trackSelectorResult, staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Swaps only the timeline. The period ids and positions are kept and are not rechecked against
     * the new timeline.
     */
    public PlaybackInfo withTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Changes only the state code. The stored error and playWhenReady are left as they are, so
     * they must be updated separately when needed.
     */
    public PlaybackInfo withPlaybackState(int playbackState) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Passing null clears the stored error. The state code is not changed along with it.
     */
    public PlaybackInfo withPlaybackError(ExoPlaybackException playbackError) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Changes only playWhenReady. The suppression reason stays as it is;
     * withIsLoadingAndSuppressionReason sets that one.
     */
    public PlaybackInfo withPlayWhenReady(boolean playWhenReady) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Moves only the loading period id. The playing period id and all positions stay the same.
     */
    public PlaybackInfo withLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Sets the loading flag and the suppression reason together in a single copy.
     */
    public PlaybackInfo withIsLoadingAndSuppressionReason(boolean isLoading, int playbackSuppressionReason) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, isLoading, playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Changes only the playback parameters. Positions and buffered values are copied unchanged.
     */
    public PlaybackInfo withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, this.isCompleted);
    }

    /**
     * Changes only sleepingForOffload. Every other field is copied as it stands.
     */
    public PlaybackInfo withSleepingForOffload(boolean sleepingForOffload) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, sleepingForOffload, this.isCompleted);
    }

    /**
     * Changes only isCompleted. The state code is not changed to match it.
     */
    public PlaybackInfo withIsCompleted(boolean isCompleted) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedContentPositionUs, this.startPositionUs, this.playbackState, this.playbackError, this.playWhenReady, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.isLoading, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload, isCompleted);
    }
}
