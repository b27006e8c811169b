package app;

/**
 * The state-flags variable of ItemDetailBinding's layout, with the user-state type of its other
 * variable. No compiled file reads a member of either, so they have none.
 */
public class DetailFlags {

    /** The user-state variable bound beside the flags. */
    public static class UserState {
    }
}
