/*
 * Orders video tracks by ascending height, comparing the boxed heights, so a 360 track sorts
 * before a 720 track and equal heights compare as 0.
 */
package o;

import com.alneren.video.models.VideoTrackInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HeightComparator<T> implements Comparator<VideoTrackInfo> {
    @Override // java.util.Comparator
    public final int compare(VideoTrackInfo videoTrackInfo, VideoTrackInfo videoTrackInfo2) {
        return ComparisonsKt.compareValues(Integer.valueOf(videoTrackInfo.getHeight()), Integer.valueOf(videoTrackInfo2.getHeight()));
    }
}
