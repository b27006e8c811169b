package o;

import android.content.Context;

/** The application's dependency graphs, reached from any of its contexts. */
public final class AppGraph {
    private final CoreComponentProvider provider;

    private AppGraph(CoreComponentProvider provider) {
        this.provider = provider;
    }

    public static AppGraph from(Context context) {
        return new AppGraph((CoreComponentProvider) context.getApplicationContext());
    }

    public CoreComponent coreComponent() {
        return provider.provideCoreComponent();
    }
}
