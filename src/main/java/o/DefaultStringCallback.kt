/*
 * When invoked, sends the default error response to the String listener it was built with.
 */
package o

import com.alralin.commons.ResponseListener

private class DefaultStringCallback(
    private val listener: ResponseListener<String>
) : Function0<Unit> {
    override fun invoke() {
        this.listener.onEvent(ResponseMapper.errorResponse())
    }
}
