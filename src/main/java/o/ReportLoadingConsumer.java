/*
 * Consumer that ignores each value it accepts and instead passes its stored ResponseListener to
 * ResponseReporter.reportLoading.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ReportLoadingConsumer implements EventConsumer {
    public final ResponseListener listener;

    public ReportLoadingConsumer(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object it) {
        ResponseReporter.reportLoading(listener);
    }
}
