/*
 * Adapts a stored listener, source and flag into a ValueConsumer. Each accepted value is ignored,
 * and the three saved fields are passed to FlaggedResponseSource.deliver instead.
 */
package app;

import com.alralin.commons.ResponseListener;

public final class FlaggedResponseSourceConsumer implements ValueConsumer {
    public final ResponseListener listener;
    public final FlaggedResponseSource source;
    public final boolean flag;

    public FlaggedResponseSourceConsumer(ResponseListener responseListener, FlaggedResponseSource flaggedResponseSource, boolean flag) {
        this.listener = responseListener;
        this.source = flaggedResponseSource;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        FlaggedResponseSource.deliver(this.listener, this.source, this.flag);
    }
}
