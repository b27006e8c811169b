/*
 * Each get asks the wrapped CoreModule for a MessagePool of Message. The factory caches nothing,
 * so any sharing depends on provideMessagePool.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

/**
 * The core graph's factory for CoreModule's first provider method, provideMessagePool.
 */
public final class CoreModuleProvideGsonFactory implements Provider<MessagePool<Message>> {
    private final CoreModule module;

    /**
     * Only create calls this private constructor.
     */
    private CoreModuleProvideGsonFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModuleProvideGsonFactory create(CoreModule module) {
        return new CoreModuleProvideGsonFactory(module);
    }

    @Override
    public MessagePool<Message> get() {
        return module.provideMessagePool();
    }
}
