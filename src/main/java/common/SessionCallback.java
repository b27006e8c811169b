package common;

/** Called once a video session has carried out a requested change (start, play, suspend, stop). */
public abstract class SessionCallback {
    public abstract void onComplete();
}
