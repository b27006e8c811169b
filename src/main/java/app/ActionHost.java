package app;

/**
 * The host ClickForwarder names: its Action is what a click dispatches and the target it is given.
 */
public interface ActionHost {
    interface Action {
        void dispatch(Action target);
    }
}
