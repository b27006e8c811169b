/*
 * Holds three product settings: whether fallback and cart are enabled, and a price formatter. The
 * builder sets the two flags and builds with its own formatter field, which has no setter, so
 * built configs start with a null formatter that setPriceFormatter can replace later. equals,
 * hashCode and toString cover all three fields.
 */
package o;

public final class ProductConfig {
    private boolean cartEnabled;
    private boolean fallbackEnabled;
    private PriceFormatter priceFormatter;

    public static final class Builder {
        private boolean cartEnabled;
        /**
         * Fallback defaults to on and cart to off when the builder's setters are not called.
         */
        private boolean fallbackEnabled = true;
        private PriceFormatter priceFormatter;

        public final Builder setFallbackEnabled(boolean z) {
            this.fallbackEnabled = z;
            return this;
        }

        public final Builder setCartEnabled(boolean z) {
            this.cartEnabled = z;
            return this;
        }

        public final ProductConfig build() {
            PriceFormatter formatter = this.priceFormatter;
            boolean z = this.fallbackEnabled;
            boolean z2 = this.cartEnabled;
            return new ProductConfig(formatter, z, z2);
        }
    }

    public ProductConfig(PriceFormatter formatter, boolean fallbackEnabled, boolean cartEnabled) {
        this.priceFormatter = formatter;
        this.fallbackEnabled = fallbackEnabled;
        this.cartEnabled = cartEnabled;
    }

    public final boolean isFallbackEnabled() {
        return this.fallbackEnabled;
    }

    public final PriceFormatter getPriceFormatter() {
        return this.priceFormatter;
    }

    public final boolean isCartEnabled() {
        return this.cartEnabled;
    }

    public final void setPriceFormatter(PriceFormatter formatter) {
        this.priceFormatter = formatter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductConfig)) {
            return false;
        }
        ProductConfig productConfig = (ProductConfig) obj;
        // The formatter can be changed through setPriceFormatter, so a config's equality and hash
        // change when it is replaced.
        if (!Checks.areEqual((Object) this.priceFormatter, (Object) productConfig.priceFormatter)) {
            return false;
        }
        if (this.fallbackEnabled != productConfig.fallbackEnabled) {
            return false;
        }
        if (this.cartEnabled != productConfig.cartEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PriceFormatter formatter = this.priceFormatter;
        // Uses a 31 multiplier with each boolean counted as 1 or 0; for a null formatter, fallback
        // on and cart off: (0·31 + 1)·31 + 0 = 31.
        int hashCode = (formatter == null ? 0 : formatter.hashCode()) * 31;
        int i2 = this.fallbackEnabled ? 1 : 0;
        int i3 = (hashCode + i2) * 31;
        return i3 + (this.cartEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StorylyProductConfig(priceFormatter=");
        sb.append(this.priceFormatter);
        sb.append(", isFallbackEnabled=");
        sb.append(this.fallbackEnabled);
        sb.append(", isCartEnabled=");
        sb.append(this.cartEnabled);
        sb.append(')');
        return sb.toString();
    }
}
