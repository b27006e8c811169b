/*
 * Builds AccountVerification objects on request from nine injected providers. The constructor or
 * create() stores the providers, and each get() call pulls one value from every provider and
 * passes them, in a fixed order, to newInstance(), which calls the AccountVerification
 * constructor. provide() is the untyped entry point from BindingFactory and simply delegates to
 * get(). The factory keeps no state besides the providers, so calls need no particular order.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AccountVerificationFactory implements BindingFactory {
    private final Provider<Context> contextProvider;
    private final Provider<PathParser> cryptoImplProvider;
    private final Provider<TypefaceCompatApi24Impl> cryptoRepositoryProvider;
    private final Provider<FastFaidSync> fastFaidSyncProvider;
    private final Provider<Executor> ioExecutorProvider;
    private final Provider<P7KeyManager> p7KeyManagerProvider;
    private final Provider<P7Repository> p7RepositoryProvider;
    /**
     * Has the same type as p7RepositoryProvider, so the compiler cannot catch the two being
     * swapped; the argument position alone decides which value AccountVerification receives as
     * p7State.
     */
    private final Provider<P7Repository> p7StateProvider;
    private final Provider<VerifyAccountInsights> verifyAccountInsightsProvider;

    /**
     * Returns the same object get() would, typed as Object for callers that only see
     * BindingFactory.
     */
    @Override
    public Object provide() {
        return get();
    }

    public AccountVerificationFactory(Provider<Context> contextProvider, Provider<PathParser> cryptoImplProvider, Provider<TypefaceCompatApi24Impl> cryptoRepositoryProvider, Provider<FastFaidSync> fastFaidSyncProvider, Provider<Executor> ioExecutorProvider, Provider<P7KeyManager> p7KeyManagerProvider, Provider<P7Repository> p7RepositoryProvider, Provider<P7Repository> p7StateProvider, Provider<VerifyAccountInsights> verifyAccountInsightsProvider) {
        this.contextProvider = contextProvider;
        this.cryptoImplProvider = cryptoImplProvider;
        this.cryptoRepositoryProvider = cryptoRepositoryProvider;
        this.fastFaidSyncProvider = fastFaidSyncProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.p7KeyManagerProvider = p7KeyManagerProvider;
        this.p7RepositoryProvider = p7RepositoryProvider;
        this.p7StateProvider = p7StateProvider;
        this.verifyAccountInsightsProvider = verifyAccountInsightsProvider;
    }

    /**
     * Asks each provider once per call, in field order, and then builds a new AccountVerification
     * from the results. Whether the dependencies are shared between calls depends only on what
     * each provider returns.
     */
    public AccountVerification get() {
        Context context = this.contextProvider.get();
        PathParser pathParser = this.cryptoImplProvider.get();
        TypefaceCompatApi24Impl typefaceCompatApi24Impl = this.cryptoRepositoryProvider.get();
        FastFaidSync fastFaidSync = this.fastFaidSyncProvider.get();
        Executor executor = this.ioExecutorProvider.get();
        P7KeyManager p7KeyManager = this.p7KeyManagerProvider.get();
        P7Repository p7Repository = this.p7RepositoryProvider.get();
        P7Repository p7State = this.p7StateProvider.get();
        VerifyAccountInsights verifyAccountInsights = this.verifyAccountInsightsProvider.get();
        return newInstance(context, pathParser, typefaceCompatApi24Impl, fastFaidSync, executor, p7KeyManager, p7Repository, p7State, verifyAccountInsights);
    }

    /**
     * Static alternative to the constructor that takes the same providers in the same order.
     */
    public static AccountVerificationFactory create(Provider<Context> contextProvider, Provider<PathParser> cryptoImplProvider, Provider<TypefaceCompatApi24Impl> cryptoRepositoryProvider, Provider<FastFaidSync> fastFaidSyncProvider, Provider<Executor> ioExecutorProvider, Provider<P7KeyManager> p7KeyManagerProvider, Provider<P7Repository> p7RepositoryProvider, Provider<P7Repository> p7StateProvider, Provider<VerifyAccountInsights> verifyAccountInsightsProvider) {
        return new AccountVerificationFactory(contextProvider, cryptoImplProvider, cryptoRepositoryProvider, fastFaidSyncProvider, ioExecutorProvider, p7KeyManagerProvider, p7RepositoryProvider, p7StateProvider, verifyAccountInsightsProvider);
    }

    /**
     * Builds an AccountVerification directly from ready values, without providers. The order of
     * the two P7Repository arguments must match the constructor's parameters.
     */
    public static AccountVerification newInstance(Context context, PathParser pathParser, TypefaceCompatApi24Impl typefaceCompatApi24Impl, FastFaidSync fastFaidSync, Executor executor, P7KeyManager p7KeyManager, P7Repository p7Repository, P7Repository p7State, VerifyAccountInsights verifyAccountInsights) {
        return new AccountVerification(context, pathParser, typefaceCompatApi24Impl, fastFaidSync, executor, p7KeyManager, p7Repository, p7State, verifyAccountInsights);
    }
}
