/*
 * Builds the event runtime's object graph from one Android Context. The Builder collects the
 * Context, build() creates the component, and the constructor runs execute() to create each
 * provider once. getRuntime() and getStorage() then read from the finished providers. Later
 * providers are built from earlier ones: the storage, executor and context providers feed the
 * scheduler, uploader and initializer providers, which the runtime provider combines.
 */
package app;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

final class AppModule extends RuntimeComponent {
    private Provider<DatabaseEventStorage> familiesProvider;
    private Provider<TaskScheduler> typefaceRetrievedProvider;
    private Provider injectedProvider;
    private Provider<Context> contextProvider;
    private Provider<String> stringProvider;
    private Provider rawProvider;
    private Provider<EventScheduler> startFractionProvider;
    private Provider<EventUploader> notProvider;
    private Provider<EventRuntime> blendModeProvider;
    private Provider<StartupInitializer> fontWeightStyleProvider;
    private Provider<Executor> executorProvider;

    /**
     * This is the only way to get an instance, because the component constructor is private. The
     * Context must be set before build().
     */
    static final class Builder implements RuntimeComponent.Builder {
        private Context context;

        private Builder() {
        }

        @Override
        public RuntimeComponent.Builder context(Context context) {
            // Delegates to setContext, so both setters share the same null check.
            return setContext(context);
        }

        @Override
        public RuntimeComponent build() {
            // Fails through BuilderChecks if context() was never called, before any provider is
            // created.
            BuilderChecks.checkRequirement(this.context, Context.class);
            return new AppModule(this.context);
        }

        public Builder setContext(Context context) {
            this.context = BuilderChecks.checkNotNull(context);
            return this;
        }
    }

    @Override
    EventRuntime getRuntime() {
        // Reads the runtime provider that execute() wrapped with CachingProvider. The field stays
        // null until execute() runs, and the constructor always runs it first.
        return this.blendModeProvider.get();
    }

    @Override
    EventStorage getStorage() {
        return this.familiesProvider.get();
    }

    public static RuntimeComponent.Builder builder() {
        return new Builder();
    }

    private AppModule(Context context) {
        execute(context);
    }

    // Wires up the providers; shared instances are wrapped in caching providers.
    private void execute(Context context) {
        // Order matters here. Each field is read at the moment it is passed to a factory, so a
        // provider must be assigned before any later line uses it. Moving a line earlier would
        // hand a factory null.
        this.executorProvider = CachingProvider.wrap(ExecutorFactory.create());
        this.contextProvider = FixedProvider.of(context);
        BackendContextFactory morph = BackendContextFactory.create(this.contextProvider, WallClockFactory.create(), UptimeClockFactory.create());
        this.injectedProvider = CachingProvider.wrap(BackendRegistryFactory.create(this.contextProvider, morph));
        this.rawProvider = DatabaseSchemaFactory.create(this.contextProvider, DatabaseNameFactory.create(), SchemaVersionFactory.create());
        this.stringProvider = CachingProvider.wrap(PackageNameFactory.create(this.contextProvider));
        this.familiesProvider = CachingProvider.wrap(DatabaseEventStorageFactory.create(WallClockFactory.create(), UptimeClockFactory.create(), StorageConfigFactory.create(), this.rawProvider, this.stringProvider));
        SchedulingConfigFactory schedulingConfigFactory = SchedulingConfigFactory.create(WallClockFactory.create());
        // The raw cast drops the DatabaseEventStorage type argument. This lets the one storage
        // provider fill parameters declared with other provider types, and it is passed several
        // times below for the same reason.
        this.typefaceRetrievedProvider = TaskSchedulerFactory.create(this.contextProvider, (Provider) this.familiesProvider, schedulingConfigFactory, UptimeClockFactory.create());
        this.startFractionProvider = EventSchedulerFactory.create(this.executorProvider, this.injectedProvider, this.typefaceRetrievedProvider, (Provider) this.familiesProvider, (Provider) this.familiesProvider);
        // The scheduler, uploader and initializer providers are not wrapped with CachingProvider.
        // The storage, registry, package-name and runtime providers are.
        this.notProvider = EventUploaderFactory.create(this.contextProvider, this.injectedProvider, (Provider) this.familiesProvider, this.typefaceRetrievedProvider, this.executorProvider, (Provider) this.familiesProvider, WallClockFactory.create(), UptimeClockFactory.create(), (Provider) this.familiesProvider);
        this.fontWeightStyleProvider = StartupInitializerFactory.create(this.executorProvider, (Provider) this.familiesProvider, this.typefaceRetrievedProvider, (Provider) this.familiesProvider);
        this.blendModeProvider = CachingProvider.wrap(EventRuntimeFactory.create(WallClockFactory.create(), UptimeClockFactory.create(), (Provider) this.startFractionProvider, this.notProvider, this.fontWeightStyleProvider));
    }
}
