/*
 * Component contract exposing three status flags and a ConfigurationHelper.
 */
package app;

public interface FontCache extends BaseComponent {

    boolean isActive();

    boolean isEnabled();

    boolean isReady();

    ConfigurationHelper getConfig();
}
