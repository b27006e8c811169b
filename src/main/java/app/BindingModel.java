package app;

/**
 * The data variable of FrameTextBinding's layout, with the listener type of its other variable. No
 * compiled file reads a member of either, so they have none.
 */
public class BindingModel {

    /** The listener variable bound beside the model. */
    public interface Listener {
    }
}
