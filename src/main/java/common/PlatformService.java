package common;

/**
 * The platform side the services reach: the UI's state, and what the features ask of it.
 */
public interface PlatformService extends o.PlatformServices {
    InterfaceManager getInterfaceManager();

    /** Opens the video (Alneren) app, or its store page when it is not installed. */
    void openAlneRen();

    /** The runtime permission checks, asked through the activity in front. */
    Permissions permissions();

    /** The storage jobs the media pickers ask for (image compression). */
    default StorageService getStorageService() {
        return new StorageService(getPlatformContext());
    }

    /** The app's interface as a whole. */
    final class InterfaceManager {
        private final State state = new State();

        public State getState() {
            return state;
        }
    }

    /** Whether the interface has come up since the process started. */
    final class State {
        private volatile boolean ready;

        public void markReady() {
            ready = true;
        }

        public boolean isReady() {
            return ready;
        }
    }
}
