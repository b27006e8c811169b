/*
 * Adapts an FCVideoPlayer for callers: each public method forwards to one player call. Player
 * events reach an optional VideoPlayerCallback through a PlayerEventListener built once in the
 * constructor, and attachListener and detachListener both pass that same listener instance.
 */
package o;

import androidx.core.content.ContextCompat;

import com.garmeza.react.fancodevideo.BaseAlnerenVideoManager;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.models.VideoInfo;
import com.alneren.video.models.VideoTrackInfo;

import java.util.Comparator;
import java.util.List;

public final class AlnerenVideoManager extends BaseAlnerenVideoManager {
    private final VideoEventListener listener;
    private final FCVideoPlayer videoPlayer;

    public AlnerenVideoManager(FCVideoPlayer videoView, VideoPlayerCallback callback) {
        super(videoView);
        RuntimeChecks.checkNotNullParameter((Object) videoView, "videoView");
        this.videoPlayer = videoView;
        // callback is not checked here; a null callback is allowed, and the listener then drops
        // every event.
        this.listener = new PlayerEventListener(callback);
    }

    public final void release() {
        this.videoPlayer.ICustomTabsCallback();
    }

    public final void attachListener() {
        this.videoPlayer.Instrument(this.listener);
    }

    public final void detachListener() {
        this.videoPlayer.valueOf(this.listener);
    }

    public final void setMuted(boolean z) {
        setVolume(z ? BaseAlnerenVideoManager.VolumeEnum.MUTE : BaseAlnerenVideoManager.VolumeEnum.UN_MUTE);
    }

    public final void setBitRate(int i) {
        this.videoPlayer.setBitRate(i);
    }

    public final boolean isBuffering() {
        return this.videoPlayer.ak();
    }

    public final boolean isReady() {
        return this.videoPlayer.a();
    }

    public final void prepare() {
        this.videoPlayer.onMessageChannelReady();
    }

    public final void setBackgroundResource(int i) {
        FCVideoPlayer player = this.videoPlayer;
        // The resource id is turned into a drawable using the player's own context before it is
        // set as the player's background.
        player.setBackground(ContextCompat.getDrawable(player.getContext(), i));
    }

    // Caps the bitrate at the third track when the tracks are sorted by height.
    public final void applyVideoInfo(VideoInfo videoInfo) {
        RuntimeChecks.checkNotNullParameter((Object) videoInfo, "videoInfo");
        // HeightComparator sorts by ascending height, so index 2 is the third-smallest height. For
        // example, heights 240, 360, 480 and 720 cap the bitrate at the 480 track's bitrate.
        List<VideoTrackInfo> sortedTracks = CollectionUtils.sortedWith((Iterable) videoInfo.getVideoTrackInfo(), (Comparator) new HeightComparator());
        // With fewer than three tracks, the maximum bitrate is left as it was.
        if (sortedTracks.size() >= 3) {
            this.videoPlayer.setMaxBitRate(sortedTracks.get(2).getBitrate());
        }
    }
}
