/*
 * A layout that guides the user through one-time-code entry by showing one of three sections
 * (waiting, not detected, submit), chosen by setState. Two countdowns drive it: the wait timer
 * reports a timeout to the listener, and the auto-submit timer submits the held otpValue tagged
 * "auto". Button taps reach the private handlers through the static entry points, and each handler
 * calls the listener only if one is set. Timer lengths and the resend limit are read when a state
 * starts, so their setters must run before setState, and onDestroyed stops both countdowns.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import shared.CancelAutoSubmitLongClickListener;
import shared.EnterOtpManuallyAltClickListener;
import shared.EnterOtpManuallyClickListener;
import shared.OtpHelperEventListener;
import shared.R;
import shared.ResendOtpClickListener;
import shared.SubmitOtpClickListener;

public final class OTPHelperView extends ConstraintLayout {
  private ConstraintLayout waitingForOtpState;
  private ConstraintLayout otpNotDetectedState;
  private ConstraintLayout otpSubmitState;
  private CountDownTimer otpWaitTimer;
  /**
   * Last value passed to setState; values outside 0 to 5 are stored but change nothing on screen.
   */
  private int state;
  private TextView submitTextView;
  private TextView timerValueText;
  private Button enterManuallyButton;
  private Button enterManuallyAltButton;
  private Button cancelAutoSubmitButton;
  private Button resendOtpButton;
  private Button submitOtpButton;
  private TextView otpTextView;
  private TextView selectOneMsgView;
  /**
   * Replaced by setOtpValue; both submit paths send whatever is held at the moment they fire.
   */
  private String otpValue = "";
  private OtpHelperEventListener eventListener;
  /**
   * Defaults to 0, so without setResendLimit entering state 5 disables resend at once, since 0 <=
   * 0.
   */
  private int resendLimit;
  /**
   * Only ever incremented, once per resend tap, and compared with resendLimit in state 5.
   */
  private int resendCount;
  private int autoSubmitSeconds = 5;
  private CountDownTimer autoSubmitTimer;
  /**
   * Read only when setState(1) builds the wait timer, so a later change affects only the next
   * wait.
   */
  private int waitTimerSeconds;

  private static final void onEnterManuallyClick(OTPHelperView view) {
    OtpHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onEnterManually();
    }

  }

  private static final void handleManualEntryRequest(OTPHelperView view) {
    OtpHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onManualEntryRequested();
    }

  }

  /**
   * The count rises before the listener hears of it, so a state 5 entered afterwards already sees
   * the new total.
   */
  private static final void handleResendClick(OTPHelperView view) {
    ++view.resendCount;
    OtpHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onResend();
    }

  }

  private static final void handleSubmitOtpClick(OTPHelperView view) {
    OtpHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onOtpSubmit(view.otpValue, "manual");
    }

  }

  /**
   * Stops the pending auto-submit, swaps the cancel button for the manual submit button and tells
   * the listener; returning true marks the long click as consumed.
   */
  private static final boolean handleCancelAutoSubmit(OTPHelperView view) {
    CountDownTimer timer = view.autoSubmitTimer;
    if (timer != null) {
      timer.cancel();
    }

    view.showOtpReceived();
    OtpHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onAutoAbort();
    }

    return true;
  }

  public final void setResendLimit(int resendLimit) {
    this.resendLimit = resendLimit;
  }

  public final void setOTPHelperEventListener(OtpHelperEventListener eventListener) {
    this.eventListener = eventListener;
  }

  /**
   * Besides showing the code, this stops the wait timer so no timeout fires once a code is known;
   * it does not change state, so the caller still picks 2 or 3.
   */
  public final void setOtpValue(String otpValue) {
    this.otpValue = otpValue;
    TextView textView = this.otpTextView;
    if (textView != null) {
      CharSequence text = (CharSequence) otpValue;
      textView.setText(text);
    }

    CountDownTimer timer = this.otpWaitTimer;
    if (timer != null) {
      timer.cancel();
    }

  }

  // Shows the section for the given state and starts or stops the matching timer.
  public final void setState(int state) {
    this.state = state;
    switch (state) {
      // States 0 and 4 only stop the wait timer and leave every section's visibility as it was.
      case 0:
      case 4:
        CountDownTimer timer = this.otpWaitTimer;
        if (timer != null) {
          timer.cancel();
          break;
        }
        break;
      // Waiting: only the waiting section is shown and a fresh wait countdown of waitTimerSeconds
      // starts.
      case 1:
        View section = this.otpNotDetectedState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.otpSubmitState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.waitingForOtpState;
        if (section != null) {
          section.setVisibility(View.VISIBLE);
        }

        this.startOtpWaitTimer();
        break;
      // Auto-submit: the submit section shows the cancel button in place of the submit button
      // while the countdown runs.
      case 2:
        section = this.otpNotDetectedState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.waitingForOtpState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.otpSubmitState;
        if (section != null) {
          section.setVisibility(View.VISIBLE);
        }

        section = this.submitOtpButton;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.cancelAutoSubmitButton;
        if (section != null) {
          section.setVisibility(View.VISIBLE);
        }

        this.startAutoSubmitTimer();
        break;
      // Received without auto-submit: the submit section shows the manual submit button and no
      // countdown starts.
      case 3:
        section = this.otpNotDetectedState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.waitingForOtpState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.otpSubmitState;
        if (section != null) {
          section.setVisibility(View.VISIBLE);
        }

        this.showOtpReceived();
        break;
      // Not detected: e.g. with a limit of 2, after two resend taps 2 <= 2 disables resend and
      // replaces the prompt with the limit-reached text.
      case 5:
        section = this.otpNotDetectedState;
        if (section != null) {
          section.setVisibility(View.VISIBLE);
        }

        section = this.otpSubmitState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        section = this.waitingForOtpState;
        if (section != null) {
          section.setVisibility(View.GONE);
        }

        if (this.resendLimit <= this.resendCount) {
          Button resendButton = this.resendOtpButton;
          if (resendButton != null) {
            resendButton.setEnabled(false);
          }

          TextView messageView = this.selectOneMsgView;
          if (messageView != null) {
            messageView.setText(R.string.dpay_resend_limit_reached);
          }
        }
    }

  }

  /**
   * Shared by state 3 and the cancel long click, so both leave the same manual-submit layout.
   */
  private final void showOtpReceived() {
    View button = this.submitOtpButton;
    if (button != null) {
      button.setVisibility(View.VISIBLE);
    }

    button = cancelAutoSubmitButton;
    if (button != null) {
      button.setVisibility(View.GONE);
    }

    TextView textView = this.submitTextView;
    if (textView != null) {
      textView.setText(R.string.dpay_otp_received);
    }

  }

  public final void setOtpWaitTimerValue(int waitTimerSeconds) {
    this.waitTimerSeconds = waitTimerSeconds;
  }

  public final int getState() {
    return this.state;
  }

  public final void setOtpSubmitSeconds(int seconds) {
    this.autoSubmitSeconds = seconds;
  }

  private final void startAutoSubmitTimer() {
    // Runs autoSubmitSeconds*1000 ms with 1 s ticks; each tick shows whole seconds left,
    // truncated, so 4,999 ms shows 4. A second OTP restarts the countdown: the first one is
    // stopped, or it would still submit after the user cancels.
    if (this.autoSubmitTimer != null) {
      this.autoSubmitTimer.cancel();
    }
    this.autoSubmitTimer = (CountDownTimer) (new CountDownTimer((long) (this.autoSubmitSeconds * 1000), 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {

        long secondsLeft = millisUntilFinished / 1000L;
        TextView textView = OTPHelperView.getSubmitTextView((OTPHelperView) OTPHelperView.this);
        if (textView != null) {
          textView.setText((CharSequence)
            OTPHelperView.this.getResources().getString(R.string.dpay_otp_auto_submitting, secondsLeft));
        }
      }

      @Override
      public void onFinish() {
        // The code is read when the countdown ends, not when it started, so a setOtpValue during
        // the countdown is what gets submitted.
        OtpHelperEventListener listener = OTPHelperView.getEventListener((OTPHelperView) OTPHelperView.this);
        if (listener != null) {
          listener.onOtpSubmit(OTPHelperView.getOtpValue((OTPHelperView) OTPHelperView.this), "auto");
        }

      }
    }).start();
  }

  private final void startOtpWaitTimer() {
    // Ticks every second and writes whole seconds left in brackets, truncated: 12,400 ms shows
    // "(12s)".
    otpWaitTimer = (CountDownTimer) (new CountDownTimer((long) (this.waitTimerSeconds * 1000), 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {

        long secondsLeft = millisUntilFinished / 1000L;
        TextView textView = OTPHelperView.getTimerValueText((OTPHelperView) OTPHelperView.this);
        if (textView != null) {
          textView.setText((CharSequence) ('(' + String.valueOf(secondsLeft) + "s)"));
        }

      }

      @Override
      public void onFinish() {
        // The view does not change state on timeout; the listener decides what to show next.
        OtpHelperEventListener listener = OTPHelperView.getEventListener((OTPHelperView) OTPHelperView.this);
        if (listener != null) {
          listener.onOtpTimeout();
        }

      }
    }).start();
  }

  /**
   * Public so a host can stop the wait countdown without changing state.
   */
  public final void cancelOtpWaitTimer() {
    CountDownTimer timer = otpWaitTimer;
    if (timer != null) {
      timer.cancel();
    }

  }

  /** The sheet that holds this view is gone: neither countdown may fire into it any more. */
  public final void onDestroyed() {
    // Both timers hold a reference to this view and would otherwise keep calling the listener
    // after teardown.
    cancelOtpWaitTimer();
    if (autoSubmitTimer != null) {
      autoSubmitTimer.cancel();
    }
  }

  private final void initViews(Context context) {
    // Inflates the layout into this view itself, then caches the children; every later use is
    // null-checked, so a layout lacking an id only disables that part.
    LayoutInflater.from(context).inflate(R.layout.layout_otp_helper_dp,
      (ViewGroup) this);
    this.waitingForOtpState = (ConstraintLayout) ((ConstraintLayout) this.findViewById(R.id.waiting_for_otp_state));
    this.otpNotDetectedState = (ConstraintLayout) (findViewById(R.id.otp_not_detected_state));
    this.otpSubmitState = (ConstraintLayout) (findViewById(R.id.otp_submit_state));
    this.submitTextView = (TextView) (findViewById(R.id.tv_otp_submit));
    this.timerValueText = (TextView) (findViewById(R.id.otp_timer_value));
    findViewById(R.id.otp_helper_pbar);
    this.enterManuallyButton = (Button) (findViewById(R.id.enter_otp_manually));
    this.enterManuallyAltButton = (Button) (findViewById(R.id.enter_otp_manually1));
    this.cancelAutoSubmitButton = (Button) (findViewById(R.id.btn_cancel_auto_submit));
    this.resendOtpButton = (Button) (findViewById(R.id.resend_otp));
    this.submitOtpButton = (Button) (findViewById(R.id.submit_otp));
    this.otpTextView = (TextView) (findViewById(R.id.tv_otp));
    this.selectOneMsgView = (TextView) (findViewById(R.id.select_one_msg));
    View button = (View) this.enterManuallyButton;
    if (button != null) {
      button.setOnClickListener(new EnterOtpManuallyClickListener(this));
    }

    button = (View) this.enterManuallyAltButton;
    if (button != null) {
      button.setOnClickListener(new EnterOtpManuallyAltClickListener(this));
    }

    button = (View) this.resendOtpButton;
    if (button != null) {
      button.setOnClickListener(new ResendOtpClickListener(this));
    }

    button = (View) this.submitOtpButton;
    if (button != null) {
      button.setOnClickListener(new SubmitOtpClickListener(this));
    }

    // Cancel listens only for a long click, so a plain tap does not abort the auto-submit.
    button = (View) cancelAutoSubmitButton;
    if (button != null) {
      button.setOnLongClickListener(new CancelAutoSubmitLongClickListener(this));
    }

  }

  /**
   * Every constructor ends in initViews, so the children and listeners exist whichever way the
   * view is created.
   */
  public OTPHelperView(Context context) {
    super(context);
    initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attrs,
    int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Static accessors let the anonymous timer classes read this view's private fields.
   */
  public static final TextView getSubmitTextView(OTPHelperView view) {
    return view.submitTextView;
  }

  public static final TextView getTimerValueText(OTPHelperView view) {
    return view.timerValueText;
  }

  public static final OtpHelperEventListener getEventListener(OTPHelperView view) {
    return view.eventListener;
  }

  public static final String getOtpValue(OTPHelperView view) {
    return view.otpValue;
  }

  // Entry points used by the button listeners.
  public static void onEnterManuallyButtonClick(OTPHelperView view) {
    onEnterManuallyClick(view);
  }

  public static void onManualEntryButtonClick(OTPHelperView view) {
    handleManualEntryRequest(view);
  }

  public static void onResendButtonClick(OTPHelperView view) {
    handleResendClick(view);
  }

  public static void onSubmitOtpButtonClick(OTPHelperView view) {
    handleSubmitOtpClick(view);
  }

  /**
   * Passes the handler's true back as the long-click result.
   */
  public static boolean onCancelAutoSubmitLongClick(OTPHelperView view) {
    return handleCancelAutoSubmit(view);
  }

}
