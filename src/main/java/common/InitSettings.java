package common;

/**
 * Settings loaded once after the application starts.
 */
public interface InitSettings extends PerformanceMonitor {
    void load();
}
