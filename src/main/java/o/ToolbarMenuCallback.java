package o;

/** The toolbar action o.ThrowingConsumerAdapter runs on each value. */
public interface ToolbarMenuCallback {
    void onActionSelected();
}
