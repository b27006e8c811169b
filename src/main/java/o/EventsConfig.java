/*
 * Holds the events plugin settings: an enabled flag, batching, retry, persistence, global
 * properties, blacklisting and async dispatch, plus the HTTP config and plugin tag handed to
 * BaseEventsConfig. The constructor is private, so instances come from the nested Builder, which
 * starts from defaults, lets callers override them with chained calls, and copies its current
 * values into a new EventsConfig in build(). The outer class only exposes getters.
 */
package o;

import com.dream.sports.pluggermodule.playground.Plugins;

public final class EventsConfig extends BaseEventsConfig {

    public final boolean isEnabled() {
        return enabled;
    }

    public final BatchingConfig getBatchingConfig() {
        return batchingConfig;
    }

    public final boolean isRetryEnabled() {
        return retryEnabled;
    }

    public final PersistenceConfig getPersistenceConfig() {
        return persistenceConfig;
    }

    public final boolean isGlobalPropsEnabled() {
        return globalPropsEnabled;
    }

    public final GlobalPropsConfig getGlobalPropsConfig() {
        return globalPropsConfig;
    }

    public final EventsBlacklistingConfig getEventsBlacklistingConfig() {
        return eventsBlacklistingConfig;
    }

    public final boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    /**
     * httpConfig and plugin go to the superclass before the local fields are assigned.
     */
    private EventsConfig(boolean enabled, BatchingConfig batchingConfig, boolean retryEnabled,
                         PersistenceConfig persistenceConfig, Plugins plugin,
                         HttpConfig httpConfig, boolean globalPropsEnabled, GlobalPropsConfig globalPropsConfig, EventsBlacklistingConfig eventsBlacklistingConfig, boolean asyncEnabled) {
        super(httpConfig, plugin);
        this.enabled = enabled;
        this.batchingConfig = batchingConfig;
        this.retryEnabled = retryEnabled;
        this.persistenceConfig = persistenceConfig;
        this.globalPropsEnabled = globalPropsEnabled;
        this.globalPropsConfig = globalPropsConfig;
        this.eventsBlacklistingConfig = eventsBlacklistingConfig;
        this.asyncEnabled = asyncEnabled;
    }

    private final boolean enabled;
    private final BatchingConfig batchingConfig;
    private final boolean retryEnabled;
    private final PersistenceConfig persistenceConfig;
    /**
     * These three are not final, yet nothing in this class reassigns them after construction.
     */
    private boolean globalPropsEnabled;
    private GlobalPropsConfig globalPropsConfig;
    private EventsBlacklistingConfig eventsBlacklistingConfig;
    private final boolean asyncEnabled;

    /**
     * httpConfig and the blacklisting config are fixed when the builder is created; every other
     * field can be replaced before build(). build() reads the fields without clearing them, so one
     * builder can produce several configs.
     */
    public static final class Builder {

        /**
         * Both arguments must be non-null. Defaults: enabled and globalPropsEnabled true,
         * BatchingConfig(5, 5000L), PersistenceConfig(2000L); retryEnabled and asyncEnabled stay
         * false and globalPropsConfig stays null unless set.
         */
        public Builder(HttpConfig httpConfig, EventsBlacklistingConfig blacklistingConfig) {
            Preconditions.checkNotNullParameter(httpConfig, "httpConfig");
            Preconditions.checkNotNullParameter(blacklistingConfig, "eventsBlacklistingConfig");
            this.enabled = true;
            this.batchingConfig = new BatchingConfig(5, 5000L);
            this.persistenceConfig = new PersistenceConfig(2000L);
            this.globalPropsEnabled = true;
            this.httpConfig = httpConfig;
            this.eventsBlacklistingConfig = blacklistingConfig;
        }

        private boolean enabled;
        private BatchingConfig batchingConfig;
        private boolean retryEnabled;
        private PersistenceConfig persistenceConfig;
        private boolean globalPropsEnabled;
        private GlobalPropsConfig globalPropsConfig;
        private final HttpConfig httpConfig;
        private EventsBlacklistingConfig eventsBlacklistingConfig;
        private boolean asyncEnabled;

        /**
         * Setter used by persistenceConfig(); unlike the chained methods it returns nothing, and
         * its null check reports the parameter as "<set-?>".
         */
        public final void setPersistenceConfig(PersistenceConfig persistenceConfig) {
            Preconditions.checkNotNullParameter(persistenceConfig, "<set-?>");
            this.persistenceConfig = persistenceConfig;
        }

        public final Builder batchingConfig(BatchingConfig batchingConfig) {
            Preconditions.checkNotNullParameter(batchingConfig, "batchingConfig");
            this.batchingConfig = batchingConfig;
            return this;
        }

        public final Builder retryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public final Builder persistenceConfig(PersistenceConfig persistenceConfig) {
            Preconditions.checkNotNullParameter(persistenceConfig, "persistenceConfig");
            // The null check above has already run, so a null fails with the name
            // "persistenceConfig" before the setter's own check is reached.
            this.setPersistenceConfig(persistenceConfig);
            return this;
        }

        /**
         * The only method that sets globalPropsConfig; if it is never called the built config
         * carries null even while globalPropsEnabled is true.
         */
        public final Builder globalPropsConfig(GlobalPropsConfig globalPropsConfig) {
            Preconditions.checkNotNullParameter(globalPropsConfig, "globalPropsConfig");
            this.globalPropsConfig = globalPropsConfig;
            return this;
        }

        public final Builder globalPropsEnabled(boolean globalPropsEnabled) {
            this.globalPropsEnabled = globalPropsEnabled;
            return this;
        }

        public final Builder asyncEnabled(boolean enabled) {
            this.asyncEnabled = enabled;
            return this;
        }

        public final Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call creates a new EventsConfig from the builder's current fields, always tagged
         * Plugins.EVENTS.
         */
        public final EventsConfig build() {
            return new EventsConfig(this.enabled, this.batchingConfig, this.retryEnabled, this.persistenceConfig, Plugins.EVENTS, this.httpConfig, this.globalPropsEnabled, this.globalPropsConfig, this.eventsBlacklistingConfig, this.asyncEnabled);
        }

        /**
         * Equality looks only at httpConfig and eventsBlacklistingConfig, so builders that differ
         * in flags or batching still compare equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Builder))
                return false;
            Builder builder = (Builder) other;
            if (!Preconditions.areEqual(this.httpConfig, builder.httpConfig))
                return false;
            if (!Preconditions.areEqual(this.eventsBlacklistingConfig, builder.eventsBlacklistingConfig))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31*h1 + h2 over the same two fields equals uses; hashes 2 and 3, for
            // example, give 65.
            return this.httpConfig.hashCode() * 31 + this.eventsBlacklistingConfig.hashCode();
        }

        @Override
        public String toString() {
            return "Builder(httpConfig=" + this.httpConfig + ", eventsBlacklistingConfig=" + this.eventsBlacklistingConfig + ')';
        }
    }

}
