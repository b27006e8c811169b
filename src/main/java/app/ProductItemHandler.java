package app;

/**
 * Receives the taps on a product row's two actions.
 */
public interface ProductItemHandler {
    void onFirstClick();

    void onSecondClick();
}
