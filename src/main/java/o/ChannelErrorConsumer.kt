package o

import io.reactivex.functions.Consumer

/** A failed request-channel fetch leaves the list as it was; the error is logged. */
class ChannelErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = AppLog.logError("Message request channels failed", t)
}
