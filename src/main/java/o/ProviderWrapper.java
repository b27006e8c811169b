/*
 * Adapts a SettingValue.Provider to SettingSource, asking the provider again on every getValue
 * call with no caching.
 */
package o;

public final class ProviderWrapper implements SettingSource {
    private final SettingValue.Provider provider;

    public ProviderWrapper(SettingValue.Provider provider) {
        this.provider = provider;
    }

    @Override
    public SettingValue getValue() {
        return this.provider.get();
    }
}
