package common;

/** A tooltip shown for a screen, dismissed when the screen goes away. */
public interface ToolTipListener {
    void dismiss();
}
