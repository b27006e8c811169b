/*
 * Adapts CallbackTarget to getEmojiCharArray: each accept ignores its argument and calls
 * CallbackTarget.handle on the stored target.
 */
package app;

import o.getEmojiCharArray;

public final class CallbackTargetConsumer implements getEmojiCharArray {
    public final CallbackTarget target;

    public CallbackTargetConsumer(CallbackTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        CallbackTarget.handle(this.target);
    }
}
