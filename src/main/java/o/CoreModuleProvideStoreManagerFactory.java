/*
 * Each get on the factory that create returns calls the wrapped CoreModule's provideDocumentPicker
 * afresh; the factory stores only the module.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

import common.DocumentPicker;

/**
 * The core graph's factory for CoreModule's fourth provider method, provideDocumentPicker.
 */
public final class CoreModuleProvideStoreManagerFactory implements Provider<DocumentPicker> {
    /**
     * This is set once in the private constructor, so a factory stays bound to one module.
     */
    private final CoreModule module;

    private CoreModuleProvideStoreManagerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModuleProvideStoreManagerFactory create(CoreModule module) {
        return new CoreModuleProvideStoreManagerFactory(module);
    }

    @Override
    public DocumentPicker get() {
        return module.provideDocumentPicker();
    }
}
