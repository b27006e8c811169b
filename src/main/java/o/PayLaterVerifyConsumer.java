/*
 * Event consumer that ignores the event value and calls PayLaterVerifyInputFragment.handleEvent
 * with the fragment captured at construction.
 */
package o;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class PayLaterVerifyConsumer implements EventConsumer {
    public final PayLaterVerifyInputFragment fragment;

    public PayLaterVerifyConsumer(PayLaterVerifyInputFragment payLaterVerifyInputFragment) {
        this.fragment = payLaterVerifyInputFragment;
    }

    @Override
    public final void accept(Object obj) {
        PayLaterVerifyInputFragment.handleEvent(this.fragment);
    }
}
