/*
 * Handler callback that ignores each message's contents and runs MessageProcessor.process on its
 * stored processor, returning that result.
 */
package o;

import android.os.Handler;
import android.os.Message;

public final class AppCompatCompoundButtonHelper implements Handler.Callback {
    public final MessageProcessor processor;

    public AppCompatCompoundButtonHelper(MessageProcessor messageProcessor) {
        this.processor = messageProcessor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return MessageProcessor.process(this.processor);
    }
}
