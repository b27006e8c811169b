package o;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chat message rows' adapters, as the layouts' adapters in BindingAdapters.kt do: the
 * message's touch gestures, its view model as a keyed tag, the highlight colour animation, link
 * clicks and the attach callback; the team-share card's players and round-lock timer.
 */
public final class ChatMessageBindingAdapters {
    private ChatMessageBindingAdapters() {
    }

    /**
     * Long press, double tap and single tap reach the listener through a gesture detector; the
     * view consumes every touch and shows pressed while the finger is down.
     */
    @BindingAdapter("chatMessageViewTouchListener")
    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        if (view == null) {
            return;
        }
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                if (listener != null) {
                    listener.onMessageLongPressed(e);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                if (listener != null) {
                    listener.onMessageDoubleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onMessageSingleClicked(e);
                }
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setPressed(action == MotionEvent.ACTION_DOWN);
            }
            detector.onTouchEvent(event);
            return true;
        });
    }

    /** Keeps the tag under the id key when both are given. */
    @BindingAdapter(value = {"tag", "tagId"}, requireAll = true)
    public static void setMessageTag(View view, Object tag, Integer tagId) {
        if (tag != null && tagId != null) {
            view.setTag(tagId, tag);
        }
    }

    /**
     * Animates the background from one colour to the other when animate is set; otherwise a
     * highlighted message takes the highlight drawable, and any other the end colour.
     */
    @BindingAdapter(value = {"colorFrom", "colorTo", "animationDuration", "isAnimationNeeded", "animationListener", "isHighLight", "hightlightDrawableRes"}, requireAll = false)
    public static void setHighlight(View view, int colorFrom, int colorTo, long duration, boolean animate, Animator.AnimatorListener listener, boolean isHighlight, Integer highlightDrawable) {
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo);
            animator.setDuration(duration);
            animator.setEvaluator(new ArgbEvaluator());
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
        } else if (isHighlight && highlightDrawable != null) {
            view.setBackgroundResource(highlightDrawable);
        } else {
            view.setBackgroundColor(colorTo);
        }
    }

    @BindingAdapter("onLinkClickListener")
    public static void setOnLinkClickListener(LinkableCustomTextView view, LinkableCustomTextView.OnLinkClickListener listener) {
        view.setOnLinkClickListener(listener);
    }

    /**
     * Tells the callback true when the view is attached and false when it is detached; with
     * shouldBeVisible true, only while the view is VISIBLE. A rebind replaces the listener of the
     * bind before (kept as a tag).
     */
    @BindingAdapter(value = {"onViewAttachedToWindowListener", "shouldComponentBeVisible"}, requireAll = false)
    public static void setViewAttachedCallback(View view, Function1<Boolean, Unit> callback, Boolean shouldBeVisible) {
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (callback != null && (!Boolean.TRUE.equals(shouldBeVisible) || v.getVisibility() == View.VISIBLE)) {
                    callback.invoke(true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (callback != null && (!Boolean.TRUE.equals(shouldBeVisible) || v.getVisibility() == View.VISIBLE)) {
                    callback.invoke(false);
                }
            }
        };
        Object previous = view.getTag(R.id.dispatch_attach_view_state_listener);
        if (previous instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previous);
        }
        view.addOnAttachStateChangeListener(listener);
        view.setTag(R.id.dispatch_attach_view_state_listener, listener);
    }

    /**
     * The team-share card's players in special roles (BindingAdapters.kt's setSpecialPlayerList):
     * one player row per entry, rebuilt on every bind, in the map's order, nulls skipped.
     */
    @BindingAdapter("specialPlayerListInChatCard")
    public static void setSpecialPlayerList(LinearLayout view, LinkedHashMap<Integer, PreviewPlayerInfo> players) {
        view.removeAllViews();
        if (players == null) {
            return;
        }
        for (Map.Entry<Integer, PreviewPlayerInfo> entry : players.entrySet()) {
            PreviewPlayerInfo player = entry.getValue();
            if (player != null) {
                ViewDataBinding playerView = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), 2131558553, view, false);
                player.setShouldShowSubtitle(false);
                playerView.setVariable(62, player);
                ((LinearLayout.LayoutParams) playerView.getRoot().getLayoutParams()).setMarginStart(8);
                view.addView(playerView.getRoot());
            }
        }
    }

    /** The round-lock countdown: counts down to the date, with or without the suffix text. */
    @BindingAdapter(value = {"timerDate", "showSuffix", "suffixText"}, requireAll = false)
    public static void setTimerDate(CountDownTimerTextView view, Date date, boolean showSuffix, String suffixText) {
        view.setShouldShowSuffix(showSuffix);
        view.setSuffixText(suffixText);
        view.setEndTime(date);
    }
}
