/*
 * Declares two getters: one returns an ApiClientProvider, the other a ComponentConfig.
 */
package app;

public interface ApiClientComponent {
    public ApiClientProvider getAnchor();

    public ComponentConfig getDimensionRatio();
}
