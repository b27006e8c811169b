/*
 * RxJava Consumer that ignores its input and begins the unlink flow via
 * WalletUnlinker.startUnlink, serving as the doOnSubscribe hook.
 */
package app

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import io.reactivex.functions.Consumer

class UnlinkStartConsumer(val listener: ResponseListener<UnlinkResult>, val unlinker: WalletUnlinker) :
    Consumer<Any> {
    override fun accept(t: Any) {
        WalletUnlinker.startUnlink(listener, unlinker)
    }
}
