package app;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.app.dream11.ui.DreamUrlSpan;

/**
 * Link movement for DreamUrlSpans: a tap on a link clicks it, a long press dispatches its URL;
 * a touch off every link is left to the views beneath.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private static LinkTouchMovementMethod instance;

    private long downTime;

    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
        }
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        DreamUrlSpan span = spanAt(widget, buffer, event);
        if (span == null) {
            // Off a link the touch is not taken, so the message row's press, long press and
            // double tap get it.
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                span.dispatchUrl();
            } else {
                span.onClick(widget);
            }
        }
        return true;
    }

    private static DreamUrlSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        DreamUrlSpan[] spans = buffer.getSpans(offset, offset, DreamUrlSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
