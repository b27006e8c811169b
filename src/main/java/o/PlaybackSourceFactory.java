package o;

@Deprecated
public interface PlaybackSourceFactory extends PlaybackSource.Factory {
    // Configuration calls are ignored; creating sources is unsupported.
    public static final PlaybackSourceFactory INSTANCE = new PlaybackSourceFactory() {
        @Override // o.PlaybackSource.Factory
        public PlaybackSource.Factory setSessionProvider(SessionProvider sessionProvider) {
            // Returns this so chained configuration calls keep working. The provider is discarded.
            return getInstance();
        }

        @Override // o.PlaybackSource.Factory
        public PlaybackSource.Factory setErrorPolicy(MenuPopupWindow$MenuDropDownListView errorPolicy) {
            // Same as setSessionProvider: the policy is dropped and the instance is returned.
            return getInstanceCompat();
        }

        public PlaybackSourceFactory getInstance() {
            return this;
        }

        public PlaybackSourceFactory getInstanceCompat() {
            return this;
        }

        @Override // o.PlaybackSource.Factory
        public int[] getSupportedTypes() {
            // Querying types and creating sources both throw, so callers must not use this
            // instance for playback.
            throw new UnsupportedOperationException();
        }

        @Override // o.PlaybackSource.Factory
        public PlaybackSource createSource(MediaEntry mediaEntry) {
            throw new UnsupportedOperationException();
        }
    };
}
