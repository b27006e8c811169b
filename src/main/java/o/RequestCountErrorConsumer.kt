package o

import io.reactivex.functions.Consumer

/** A failed request-count fetch leaves the count as it was; the error is logged. */
class RequestCountErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppLog.logError("Message request count failed", t)
}
