/*
 * Shared MediaSource.Factory INSTANCE whose setters return that same object and keep nothing. Any
 * request for supported types or for a media source throws UnsupportedOperationException.
 */
package o;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

@Deprecated
public interface PlaybackSourceFactory extends MediaSource.Factory {
    // Configuration calls are ignored; creating sources is unsupported.
    public static final PlaybackSourceFactory INSTANCE = new PlaybackSourceFactory() {
        @Override // MediaSource.Factory
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider sessionProvider) {
            // Returning this object keeps builder-style chaining working, while the provider
            // passed in is discarded.
            return getInstance();
        }

        @Override // MediaSource.Factory
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy errorPolicy) {
            // Same as setDrmSessionManagerProvider: the policy is dropped and the instance is returned.
            return getInstanceCompat();
        }

        // getInstance and getInstanceCompat both return this anonymous object, which is INSTANCE.
        public PlaybackSourceFactory getInstance() {
            return this;
        }

        public PlaybackSourceFactory getInstanceCompat() {
            return this;
        }

        @Override // MediaSource.Factory
        public int[] getSupportedTypes() {
            // Throwing instead of returning an empty array means code that queries this factory
            // fails at once.
            throw new UnsupportedOperationException();
        }

        @Override // MediaSource.Factory
        public MediaSource createMediaSource(MediaItem mediaEntry) {
            throw new UnsupportedOperationException();
        }
    };
}
