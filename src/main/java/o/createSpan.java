package o;

/** The two settings strings o.rebuildMotion answers. */
public interface createSpan {
    String getInitSettings();

    String isLogoutPending();
}
