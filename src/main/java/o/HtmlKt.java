/*
 * Stands in for a native component that becomes available later through provider. The constructor
 * registers a callback that stores the component's parseAsHtml in delegate. Until then, valueOf
 * and values(String) return false and InstrumentAction(String) returns EMPTY. Opening a session is
 * not sent to delegate but queued on provider as its own callback, so it does not depend on
 * whether delegate has been set yet.
 */
package o;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class HtmlKt implements parseAsHtml {
    private static final maximizeAndGetScript EMPTY = new InstrumentAction((byte) 0);
    /**
     * An AtomicReference, so a value set from the provider callback is seen by callers on other
     * threads.
     */
    private final AtomicReference<parseAsHtml> delegate = new AtomicReference<>(null);
    private final SparseIntArrayKt$valueIterator$1<parseAsHtml> provider;

    public HtmlKt(SparseIntArrayKt$valueIterator$1<parseAsHtml> provider) {
        this.provider = provider;
        provider.values(component -> {
            ICUCompat.Instrument().$values("Crashlytics native component now available.");
            delegate.set(component.InstrumentAction());
        });
    }

    @Override
    public boolean valueOf() {
        parseAsHtml current = this.delegate.get();
        return current != null && current.valueOf();
    }

    @Override
    public boolean values(String sessionId) {
        parseAsHtml current = this.delegate.get();
        return current != null && current.values(sessionId);
    }

    @Override
    public void values(String sessionId, String info, long time, gatherLinks links) {
        ICUCompat.Instrument().Instrument("Deferring native open session: " + sessionId);
        this.provider.values(component -> component.InstrumentAction().values(sessionId, info, time, links));
    }

    @Override
    public maximizeAndGetScript InstrumentAction(String sessionId) {
        parseAsHtml current = this.delegate.get();
        return current == null ? EMPTY : current.InstrumentAction(sessionId);
    }

    // Placeholder used until the native component is available; every file is absent.
    static final class InstrumentAction implements maximizeAndGetScript {
        private InstrumentAction() {
        }

        /**
         * Package-visible constructor used only to create EMPTY; the byte argument is ignored.
         */
        InstrumentAction(byte b) {
            this();
        }

        @Override
        public File $values() {
            return null;
        }

        @Override
        public File Instrument() {
            return null;
        }

        @Override
        public File InstrumentAction() {
            return null;
        }

        @Override
        public File getNoBackupDir() {
            return null;
        }

        @Override
        public File valueOf() {
            return null;
        }

        @Override
        public File values() {
            return null;
        }
    }
}
