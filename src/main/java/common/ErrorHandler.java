/*
 * Turns failed API calls into feedback for the user. Retrofit and Apollo exceptions become an
 * ErrorModel, which is shown as a top snackbar or a dialog, and 5xx responses are reported as
 * analytics events. A single lazily created instance holds a weak reference to the current
 * BaseActivity. Callers set it through setCurrentActivity, and every UI method reads it again when
 * it runs. Session expiry shows a non-cancellable dialog that is held in fields until its OK
 * button logs the user out and navigates to login.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.chat.ChatNotificationHelper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.FlipNavigate;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.topsnackbar.TSnackbar;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;
import com.garmeza.feature.react.ReactRoute;
import o.ErrorResponse;
import o.MessageResourceTable;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Collections;

import retrofit2.HttpException;

public class ErrorHandler {
  private static ErrorHandler instance;
  private static final Object LOCK = new Object();
  /**
   * Weak so the handler never keeps a destroyed activity alive; it is null until
   * setCurrentActivity is first called, and then every UI path quietly does nothing or fails
   * inside its own catch.
   */
  private WeakReference<BaseActivity> activityRef;
  /**
   * Paired with sessionDialogActivity to remember which activity owns the current session dialog;
   * logoutAndNavigate resets it to null.
   */
  private ActionDialog sessionDialog = null;
  private Activity sessionDialogActivity = null;

  private ErrorHandler() {
  }

  /**
   * The null check is repeated under LOCK so two threads that both see null on the first check
   * still build only one instance.
   */
  public static ErrorHandler getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new ErrorHandler();
        }
      }
    }
    return instance;
  }

  public void setCurrentActivity(BaseActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  private BaseActivity currentActivity() {
    return activityRef != null ? activityRef.get() : null;
  }

  public void showError(View v, ErrorModel errorModel) {
    showError(v, errorModel, false);
  }

  /**
   * Branches in order: the session message code opens the session dialog, a smart-algo error gets
   * a red snackbar with the server title and text, a 5xx error gets an amber snackbar with no
   * title and a fixed text unless the code is MG0119, and anything else gets an amber snackbar
   * with the server title and text. Any exception thrown here, including one from a missing
   * activity, is printed and swallowed.
   */
  public void showError(View v, ErrorModel errorModel, boolean isSmartAlgoError) {
    BaseActivity activity = currentActivity();
    try {
      if (AppConstants.messageCode.equals(errorModel.getError().getMsgCode())) {
        showSessionExpired();
      } else if (isSmartAlgoError) {
        showSnackbar(v, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(), activity.getResources().getColor(R.color.color_common_ef4343));
      } else {
        if (errorModel.getError().getHttpCode() >= 500) {
          // We need to show custom error message when APIs throws MG0119 error for 5xx error codes.
          if ("MG0119".equalsIgnoreCase(errorModel.getError().getMsgCode())) {
            showSnackbar(v, "", errorModel.getError().getMsgText(), activity.getResources().getColor(R.color.color_fbbf18));
          } else {
            showSnackbar(v, "", "Sorry, we have an issue. We’ll be back in no time!", activity.getResources().getColor(R.color.color_fbbf18));
          }
        } else {
          showSnackbar(v, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(), activity.getResources().getColor(R.color.color_fbbf18));
        }
      }

      // Smart-algo errors are never reported; for the rest, reportApiError still drops anything
      // below 500.
      if (errorModel != null && errorModel.getError() != null && !isSmartAlgoError) {
        reportApiError(errorModel.getError().getApiEndPoint(), errorModel.getError().getHttpCode());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void reportApiError(String apiEndPoint, int httpCode) {
    if (httpCode > 499) {
      try {
        NewEvents newEvents = new NewEvents("Client received API Error", EventCategory.$UNKNOWN);
        URI uri = URI.create(apiEndPoint);
        newEvents.addProperty("statusCode", httpCode);
        newEvents.addProperty("api", uri.getPath());
        new EventTracker().track(newEvents);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public void handleResponse(View v, ErrorResponse apiResponse) {
    BaseActivity activity = currentActivity();
    if (apiResponse != null) {
      // The error is reported before the 403 check, so a 5xx is tracked even when no UI follows; a
      // 403 shows nothing at all.
      reportApiError(apiResponse.getEndpoint(), apiResponse.getStatusCode());
      if (apiResponse.getStatusCode() == 403) {
        return;
      }
      switch (apiResponse.getAction()) {
        case SHOW_LOGOUT:
          showSessionExpired();
          break;
        case SHOW_LOGIN_ERROR_DIALOG:
          if (apiResponse.getPayload() instanceof ErrorMessage) {
            showLoginErrorDialog((ErrorMessage) apiResponse.getPayload());
          }
          break;
        // Other actions show a snackbar only when the payload is an ErrorMessage; any other
        // payload is ignored.
        default:
          if (apiResponse.getPayload() instanceof ErrorMessage) {
            showSnackbar(v, ((ErrorMessage) apiResponse.getPayload()).getTitle(), ((ErrorMessage) apiResponse.getPayload()).getMessage(), activity.getResources().getColor(R.color.color_fbbf18));
          }
      }

    }
  }

  /**
   * Stores the endpoint on the model so that showError can later pass it to reportApiError.
   */
  public ErrorModel toErrorModel(String apiEndPoint, Throwable throwable) {
    ErrorModel errorModel = toErrorModel(throwable);
    if (errorModel != null && errorModel.getError() != null) {
      errorModel.getError().setApiEndPoint(apiEndPoint);
    }
    return errorModel;
  }

  /**
   * Tries each source in turn: the throwable itself as an ErrorModel, then its cause, then a
   * parsed Retrofit error body, then an Apollo HTTP error, and finally a fallback model.
   */
  public ErrorModel toErrorModel(Throwable throwable) {
    ErrorModel errorModel = null;

    if (throwable instanceof ErrorModel) {
      return (ErrorModel) throwable;
    }

    if (throwable.getCause() != null && throwable.getCause() instanceof ErrorModel) {
      return (ErrorModel) throwable.getCause();
    }

    if (throwable != null) {
      try {
        if (throwable instanceof HttpException) {
          errorModel = ErrorParser.parse(((HttpException) throwable).response());
          // If the body cannot be parsed, the generic "something wrong" text is used, and the HTTP
          // code is still taken from the exception.
          if (errorModel == null)
            errorModel = new ErrorModel("", DreamApplication.getInstance().getString(R.string.error_something_wrong));
          errorModel.getError().setHttpCode(((HttpException) throwable).code());
        }
        if (throwable instanceof ApolloHttpException) {
          errorModel = fromApolloException((ApolloHttpException) throwable);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // A model offline gets the "something wrong" string; online it gets a default ErrorModel.
    if (errorModel == null) {
      if (!AppUtils.isConnected(DreamApplication.getAppContext())) {
        errorModel = new ErrorModel("", DreamApplication.getInstance().getString(R.string.error_something_wrong));
      } else {
        errorModel = new ErrorModel();
      }
    }

    // The original throwable stays on the model as its inner exception for later inspection.
    if (throwable != null)
      errorModel.getError().setInnerException(throwable);

    return errorModel;
  }

  /**
   * Only the HTTP code and the exception message are copied; no title or message code is set.
   */
  public static ErrorModel fromApolloException(ApolloHttpException apolloException) {
    ErrorModel errorModel = new ErrorModel();
    errorModel.getError().setHttpCode(apolloException.code());
    errorModel.getError().setMessage(apolloException.getMessage());
    return errorModel;
  }


  /**
   * The positive button starts the login flow. The negative button opens a help page and tracks
   * the error message text, and the cross button does nothing.
   */
  private void showLoginErrorDialog(ErrorMessage message) {
    BaseActivity activity = currentActivity();
    if (activity == null) {
      return;
    }
    ChoiceDialog.Listener listener = new ChoiceDialog.Listener() {
      @Override
      public void onPositiveButtonClicked() {
        startLoginFlow();
      }

      @Override
      public void onNegativeButtonClicked() {
        AppUtils.openWebPage(activity, "HELP", "https://help.example/hc/en-us/articles/360020774352");
        new LoginTracker().trackLoginError(message.getMessage());
      }

      @Override
      public void onCrossButtonClicked() {

      }
    };
    // The dialog texts are looked up by raw resource ids instead of R.string names.
    String title = activity.getString(2131887367);
    String messageText = activity.getString(2131887365);
    String positiveButtonText = activity.getString(2131887739);
    String negativeButtonText = activity.getString(2131886554);

    ChoiceDialog choiceDialog = new ChoiceDialog(activity, listener, title, messageText, positiveButtonText,
        negativeButtonText, null, R.drawable.ic_vector_spot_illustrations, false);
    choiceDialog.show();
  }

  private void startLoginFlow() {
    BaseActivity activity = currentActivity();
    if (activity != null) {
      // Hands a LOGIN flow state to the activity, which runs the login operation itself.
      FlowState flowState = new FlowState(FlowStates.LOGIN);
      activity.performFlowOperation(flowState);
    }
  }

  public void showSessionExpired() {
    Activity foregroundActivity = currentActivity();
    showSessionExpiredDialog(foregroundActivity);
  }

  /**
   * Returns with no dialog when there is no activity, when it is finishing, or when the user is
   * already logged out. Once past these checks, an "auto" logout is tracked on every call, even
   * when an existing dialog is only shown again.
   */
  public void showSessionExpiredDialog(Activity foregroundActivity) {

    if (foregroundActivity == null
        || foregroundActivity.isFinishing()
        || isLoggedOut()) {
      return;
    }
    final LogoutHelper logoutHelper = new LogoutHelper();
    new LoginTracker().trackLogout("auto");

    // The dialog is kept until the OK callback clears it; later calls from the same activity reuse
    // it with the logout helper captured when it was built, and another activity gets a new one.
    if (sessionDialog == null || sessionDialogActivity != foregroundActivity) {
      sessionDialogActivity = foregroundActivity;

      ActionDialog.Callback okCallback = () -> {
        logoutAndNavigate(foregroundActivity, logoutHelper);
      };

      String title = foregroundActivity.getString(R.string.title_session_expired);
      String message = foregroundActivity.getString(R.string.message_session_expired);
      String buttonText = foregroundActivity.getString(R.string.login_now);

      sessionDialog = new ActionDialog(foregroundActivity, okCallback, title, message, buttonText, R.drawable.ic_vector_spot_illustrations);
      sessionDialog.setCancelable(false);
      sessionDialog.setCanceledOnTouchOutside(false);
    }

    // Guards against showing the same dialog twice when several expired responses arrive together.
    if (!sessionDialog.isShowing())
      sessionDialog.show();
  }

  /**
   * The SDK logout runs only while the activity is not finishing, but the API clear and the
   * notification cleanup always run.
   */
  void logoutAndNavigate(Activity foregroundActivity, LogoutHelper logoutHelper){
    if (!foregroundActivity.isFinishing())
      logoutHelper.getHaptikSdk().logout();

    logoutHelper.getApi().clear();
    // The logged-out user's chat notifications leave the tray and the stored history.
    ChatNotificationHelper.clearNotifications(foregroundActivity);

    // The React home screen switches to the PreLogin route with its stack cleared; any other
    // activity starts the LOGIN_SELECTION flow in a cleared task.
    if (foregroundActivity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) foregroundActivity).navigate(Collections.emptyMap(), ReactRoute.PreLogin.name(), FlipNavigate.CLEAR_STACK);
    } else {
      FlowState flowState = new FlowState(FlowStates.LOGIN_SELECTION);
      flowState.clearTask();
      flowState.putExtra("shouldStartActivity", true);
      Navigation.INSTANCE.navigate(flowState, foregroundActivity);
    }
    // Dropping the dialog means the next expiry builds a fresh one with a new LogoutHelper.
    sessionDialog = null;
  }

  private static boolean isLoggedOut() {
    return !DreamApplication.getAppComponent().getUserComponent().getUserSession().isUserLoggedIn();
  }

  /**
   * A null view shows nothing; the title and message are passed through
   * MessageResourceTable.resolve with the view's context before display.
   */
  private static void showSnackbar(View v, String title, String message, int color) {
    if (v != null) {
      TSnackbar.make(v, MessageResourceTable.resolve(v.getContext(), title), MessageResourceTable.resolve(v.getContext(), message), 0)
              .setBackgroundColor(color)
              .placeAtTop()
              .values(0)
              .values();
    }
  }

  /**
   * Uses the current activity's root view as the snackbar anchor and does nothing when no activity
   * is set.
   */
  public void showGenericError() {
    try {
      BaseActivity currentActivity = currentActivity();
      if (null != currentActivity) {
        showError(currentActivity.getRootView(),
                new ErrorModel(DreamApplication.getInstance().getString(R.string.some_error_occured)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
