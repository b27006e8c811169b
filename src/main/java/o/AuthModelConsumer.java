/*
 * Result callback that ignores the value it receives and passes its stored AuthModel and string to
 * AuthCallbacks.deliver.
 */
package o;

import com.alralin.commons.AuthModel;

public final class AuthModelConsumer implements ResultConsumer {
    public final AuthModel authModel;
    public final String value;

    public AuthModelConsumer(AuthModel authModel, String value) {
        this.authModel = authModel;
        this.value = value;
    }

    @Override // o.ResultConsumer
    public final void accept(Object obj) {
        AuthCallbacks.deliver(this.authModel, this.value);
    }
}
