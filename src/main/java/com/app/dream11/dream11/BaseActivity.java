/*
 * Provides a shared base for the app's screens on top of ReactActivity. It wraps the context in
 * the app locale, builds a base layout with an optional app bar into which subclasses add content,
 * and tracks a paused or resumed state. Navigation runs through FlowState objects.
 * performFlowOperation first lets an interceptor or the subclass's handleFlowState take a state;
 * otherwise it starts the activity mapped to that state, with the state stored under the
 * "Flow_State" extra that the launched screen reads back in postCreate.
 * performFlowOperationForResult pairs startActivityForResult with a subject keyed by request code,
 * which onActivityResult feeds.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.app.dream11.leaguelisting.brightcovepip.BrightcovePipActivity;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.model.GameConfig;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.AppController;
import common.AppFlowController;
import common.AppLogger;
import app.IntentLaunchOptionsDelegate;
import common.BreadcrumbLogger;
import o.CoreComponent;
import o.CoreComponentProvider;
import common.DefaultPostResponseListener;
import common.DisposableBag;
import common.ErrorHandler;
import common.FlowLog;
import common.FlowOperationHandler;
import common.FlowStateInterceptor;
import o.TypefaceCache;
import common.FragmentHelper;
import common.GameConfigProvider;
import common.LoadingDialogHelper;
import common.LocaleHelper;
import common.LoginController;
import common.NavigationUtils;
import common.PerformanceMonitor;
import common.PermissionContext;
import common.PermissionHelper;
import common.PostResponseListener;
import common.ReactNativeHelper;
import common.RefreshEvents;
import common.SavedStateHandler;
import common.ScreenCaptureConfig;
import common.ScreenName;
import common.SecureScreen;
import common.StreamConsumer;
import common.StreamObservable;
import common.StreamObserver;
import common.StreamSchedulers;
import common.StreamSubject;

import org.json.JSONObject;

/**
 * Implements FlowOperationHandler through performFlowOperation, and CoreComponentProvider by
 * delegating to the application object.
 */
public abstract class BaseActivity extends ReactActivity
                                   implements FlowOperationHandler, CoreComponentProvider {
    /**
     * Result codes passed to setResult; when no FlowStateResult extra is present, onActivityResult
     * treats only SUCCESS_RESULT as success, and handleBackPressed finishes with CANCELLED_RESULT.
     */
    public static final int SUCCESS_RESULT = 1;
    public static final int FAIL_RESULT = 2;
    public static final int CANCELLED_RESULT = 3;
    /**
     * Extra keys that handleGameChange adds to a flow state when the selected game id changes.
     */
    public static final String PREV_GAME_ID = "prevGameId";
    public static final String IS_GAME_CHANGED = "isGameChanged";
    /**
     * Intent extra under which setResultToFlowState stores the FlowStateResult and from which
     * onActivityResult reads it back.
     */
    private final static String RESULT_KEY = "resultKey";
    protected Toolbar toolbar;
    protected AppLogger logger = new AppLogger(this);
    /**
     * Set to RESUMED in onResume and onNewIntent and to PAUSED in onPause; it is null before the
     * first resume, so flowStateConsumer ignores states until then.
     */
    public ActivityState activityState;
    public AppController appController = new AppController();
    /**
     * Holds the subscriptions made in onCreate and openNext; they are disposed in onDestroy.
     */
    protected DisposableBag compositeDisposable = new DisposableBag();
    private View rootView;
    private FragmentHelper fragmentHelper;
    private CircularImageView toolBarProfilePic;
    private CircularImageView toolBarProfileHamburger;
    private CustomTextView toolBarTitle;
    private ImageView toolbarImage;
    private LoginController loginController;
    /**
     * Content container inside the base layout that setChildsContent adds subclass views to; it
     * stays null when setBaseActivityView is skipped, as for ReactHomeActivity.
     */
    private ViewGroup baseRootLayout;
    private AppFlowController appFlowController;
    /**
     * Classes that, when they are the task root, finish with CANCELLED_RESULT on back instead of
     * restarting the app flow; matched by exact class, so subclasses of these classes do not
     * match.
     */
    private final Set<Class> ROOT_ACTIVITIES = new HashSet<Class>() {{
        add(ReactHomeActivity.class);
        add(BrightcovePipActivity.class);
    }};
    /**
     * Lifecycle observer labelled with the concrete subclass name; registered at the end of
     * onCreate and removed in onDestroy.
     */
    private final UserLogLifecycleObserver userLogObsvr
            = new UserLogLifecycleObserver(getClass().getSimpleName(), DreamApplication.getInstance());
    /**
     * Maps a request code (the flow state's ordinal) to the subject that onActivityResult pushes
     * results into; a later subscription with the same code replaces the stored subject.
     */
    private Map<Integer, StreamSubject<FlowStateResult>>
            resultCallbackMap = new HashMap<>();
    private PerformanceMonitor performanceMonitor;
    private PostResponseListener postResponseListener = new DefaultPostResponseListener();


    public CircularImageView getToolBarProfilePic() {
        return toolBarProfilePic;
    }

    public CircularImageView getToolBarProfileHamburger() {
        return toolBarProfileHamburger;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before any resources load, so strings and layouts resolve in the
        // locale held by appController, which already exists here because it is a field
        // initializer.
        super.attachBaseContext(LocaleHelper.forLocale(appController.getAppLocale()).wrap(newBase));
    }

    private boolean isActivityInPictureMode(){
        // Picture-in-picture exists from API 24 (N); on older devices this returns false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return isInPictureInPictureMode();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores saved state before super.onCreate, which restores fragments from the same
        // bundle.
        if (savedInstanceState != null) {
            SavedStateHandler.onRestoreState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // performanceMonitor must be set here, before startTrace at the end of this method and
        // before reportFullyDrawn stops that trace.
        performanceMonitor = ((DreamApplication) getApplication()).getInitSettings();
        // ReactHomeActivity gets no base layout, so rootView and baseRootLayout stay null for it.
        if (!(this instanceof ReactHomeActivity)) {
            setBaseActivityView();
        }
        if (shouldSetOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        loginController = new LoginController();
        appFlowController = new AppFlowController();
        // States emitted by appFlowController are delivered on the main thread to
        // flowStateConsumer, which acts on them only while resumed.
        compositeDisposable.add(appFlowController.getFlowStates()
                .observeOn(StreamSchedulers.mainThread())
                .subscribe(flowStateConsumer));

        if (shouldHideSoftInput()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // FLAG_SECURE is applied only when the subclass implements the SecureScreen marker and the
        // global ScreenCaptureConfig switch does not allow capture.
        if (this instanceof SecureScreen && !ScreenCaptureConfig.allowScreenCapture) {
            /* Disable screenshots on secure screens */
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The trace name is per concrete class; for a subclass named SomeActivity it is
        // trace_fully_drawn_SomeActivity, and reportFullyDrawn stops the same name.
        performanceMonitor.startTrace("trace_fully_drawn_" + getClass().getSimpleName());
        getLifecycle().addObserver(userLogObsvr);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        postCreate();
    }

    public void setStatusBarColor(int color) {
        // The window only paints the status bar colour when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // set; color must be a colour resource id, because it is resolved through getResources.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(color));
    }

    public void postCreate() {
        // Reads the FlowState that getIntentForScreen put under Flow_State. If extras exist but
        // hold no FlowState, onEmptyFlowState runs; with no extras at all, neither hook runs.
        // After handleFlowState, postFlowStateHandled shows any overlay attached to the state,
        // whatever handleFlowState returned.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle arguments = getIntent().getExtras();
            if (arguments.containsKey("Flow_State")
                    && arguments.getSerializable("Flow_State") instanceof FlowState) {
                FlowState state = (FlowState) arguments.getSerializable("Flow_State");
                handleFlowState(state);
                postFlowStateHandled(state);
            } else {
                onEmptyFlowState();
            }
        }
    }

    protected void onEmptyFlowState() {
        /*Subclasses to define*/
    }

    /**
     * Returning the default true makes onCreate keep the soft keyboard hidden when the window
     * opens.
     */
    protected boolean shouldHideSoftInput() {
        return true;
    }


    /* for showing network error popup and other errors */
    public void showError(final View container, final Throwable throwable) {
        // Converts the throwable to an ErrorModel through the ErrorHandler singleton, then shows
        // it in the given container.
        ErrorModel errorModel = ErrorHandler.getInstance().toErrorModel(throwable);
        showError(container, errorModel);
    }

    public void showError(final View container, final ErrorModel errorModel) {
        ErrorHandler.getInstance().showError(container, errorModel);
    }

    public void showError(final View container, String description, String errorClass) {
        // Builds an ErrorModel with an empty first argument, the given description and the given
        // error class.
        ErrorModel errorModel = new ErrorModel("", description, errorClass);
        ErrorHandler.getInstance().showError(container, errorModel);

    }

    /**
     * Shows a snackbar message on the given container.
     */
    public void showSnackBar(View container, String msg, String time, boolean executeNow) {
        NavigationUtils.showSnackBar(this, container, msg, time, executeNow);
    }

    public void setChildsContent(int layoutId) {
        // Inflated with a null parent, so the layout root's own layout parameters are dropped and
        // addView gives it default ones.
        setChildsContent(getLayoutInflater().inflate(layoutId, null));
    }

    public void setChildsContent(View view) {
        // baseRootLayout exists only after setBaseActivityView has run in onCreate;
        // initializeToolbar runs again so a toolbar inside the added child view is picked up.
        baseRootLayout.addView(view);
        initializeToolbar();
    }

    public void setTitle(String title) {
        // Passing false for changePadding shows the back arrow and leaves the title unpadded.
        showToolbar();
        setTitleTxt(title, false);
    }

    public CustomTextView getToolBarTitle() {
        return toolBarTitle;
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (toolbar != null && toolbar.getVisibility() != View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows back button on toolbar
     */
    public void showBackArrow() {
        // getSupportActionBar is non-null only after initializeToolbar has called
        // setSupportActionBar with a toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void hideBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the action bar's home/up button to onBackPressed, so it follows the same fragment
        // and flow handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showCrossImageOnToolbar() {
        // Requires initializeToolbar to have found a toolbar first.
        toolbar.setNavigationIcon(R.drawable.ic_close_24_px);
    }

    public FragmentHelper getFragmentHelper() {
        // Created lazily and bound to the baseContentLayout container id, so fragments are placed
        // in the same container that setChildsContent fills.
        if (this.fragmentHelper == null) {
            this.fragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.baseContentLayout);
        }
        return this.fragmentHelper;
    }

    /**
     * Intercepts the back key press to call the back press on the contained fragment's back stack first.
     */
    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance; its onBackPressed returning true marks the
        // press as handled. ReactHomeActivity ignores that flag: ReactTransparentActivity just
        // finishes, and any other ReactHomeActivity either finishes its whole affinity or falls
        // back to default back handling. Other screens reach handleBackPressed only when the
        // fragment did not handle the press.
        boolean isHandled = false;
        if (getFragmentHelper() != null && getFragmentHelper().getCurrentFragment() != null) {
            isHandled = getFragmentHelper().getCurrentFragment().onBackPressed();
        }

        if (this instanceof ReactHomeActivity) {
            if (this instanceof ReactTransparentActivity) {
                finish();
            } else {
                if(((ReactHomeActivity)this).shouldFinishAffinity())
                    finishAffinity();
                else
                    super.onBackPressed();
            }
        } else if (!isHandled) {
            handleBackPressed();
        }
    }

    /**
     * With one or no back stack entries the screen would close. If it is the last activity in its
     * task and not in ROOT_ACTIVITIES, the app flow is restarted through openNext so the task is
     * not left empty; otherwise it finishes with CANCELLED_RESULT. With two or more entries,
     * default handling pops the fragment stack. An IllegalStateException is caught and only
     * printed.
     */
    public final void handleBackPressed() {
        try {
            if (getFragmentHelper().getBackStackCount() <= 1) {
                if (isTaskRoot() && !ROOT_ACTIVITIES.contains(getClass())) {
                    appFlowController.prepareNextFlow();
                    openNext(appFlowController);
                } else {
                    setResult(CANCELLED_RESULT);
                    finishFromChild(this);
                }
            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's onActivityResult forwards this result to the subject registered by
     * performFlowOperationForResult.
     */
    public void setResultAndFinish(FlowStateResult flowStateResult) {
        setResultToFlowState(flowStateResult);
        finish();
    }

    public void setResultWithoutFinishing(FlowStateResult flowStateResult) {
        setResultToFlowState(flowStateResult);
    }

    private void setResultToFlowState(FlowStateResult flowStateResult) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_KEY, flowStateResult);
        // The result code here is always SUCCESS_RESULT; success or failure travels in the
        // FlowStateResult, which onActivityResult prefers over the code.
        setResult(SUCCESS_RESULT, resultIntent);
    }

    private void openNext(AppFlowController loginController) {
        // A loading dialog shows on subscribe and is dismissed when the stream ends, fails or is
        // disposed. For each emitted state, that state is performed, appController is told the
        // flow restarted, result code 1111 is set and the activity finishes.
        LoadingDialogHelper performLogoutHelper = new LoadingDialogHelper(this);
        compositeDisposable.add(loginController.getNextFlowState()
                                                    .observeOn(StreamSchedulers.mainThread())
                                                    .doOnSubscribe(ignored -> {
                                                        performLogoutHelper.show();
                                                    })
                                                    .doFinally(performLogoutHelper::dismiss)
                                                    .subscribe(flowState -> {
                                                              performFlowOperation(flowState);
                                                              appController.onFlowRestarted();
                                                              setResult(1111, new Intent());
                                                              finish();
                                                          }
                                                    ));
    }

    @Override
    public void onPause() {
        logger.debug("paused " + getClass().getSimpleName());
        try {
            // super.onPause is wrapped so that a throwable from it cannot skip the foreground flag
            // and the PAUSED state below, which stop flowStateConsumer from acting.
            super.onPause();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        appController.setAppInForeground(false);
        activityState = ActivityState.PAUSED;
    }

    public BaseFragment getCurrentFragment() {
        return getFragmentHelper().getCurrentFragment();
    }

    @Override
    public void onResume() {
        logger.debug("resumed " + getClass().getSimpleName());
        super.onResume();
        // ErrorHandler is given this activity as the current one on every resume, before the state
        // becomes RESUMED.
        ErrorHandler.getInstance().setCurrentActivity(this);
        activityState = ActivityState.RESUMED;
        appController.setAppInForeground(true);
        setScreenName();
    }

    private void setScreenName() {
        // Uses the first ScreenName annotation found on the runtime class; without one,
        // appController keeps whatever screen name it already had.
        String screenName = null;
        try {
            Annotation[] annotations = getClass().getAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ScreenName) {
                    screenName = ((ScreenName) annotation).value();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (screenName != null) {
            appController.setScreenName(screenName);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent also marks the screen RESUMED, so flowStateConsumer acts on states from
        // this point on.
        activityState = ActivityState.RESUMED;
    }

    private void setBaseActivityView() {
        // Calls the superclass setContentView directly, so a subclass override of setContentView
        // does not run for the base layout.
        super.setContentView(R.layout.base_layout);
        CoordinatorLayout baseLayout = this.findViewById(R.id.baseRootLayout);
        rootView = baseLayout;
        if (shouldShowDefaultToolbar()) {
            // The default app bar is inflated from its own layout and added to the coordinator
            // layout at full width and wrapped height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            baseLayout.addView(getDefaultAppBarLayout(), layoutParams);
        }
        baseRootLayout = this.findViewById(R.id.baseContentLayout);
        initializeToolbar();
    }

    protected void initializeToolbar() {
        // Looks the views up by id across the whole window, so toolbars from the default app bar
        // and from child content are both found; any view that is absent leaves its field null.
        // The action bar title is blanked because setTitleTxt writes titles into toolbar_title.
        toolbar = findViewById(R.id.appToolbar);
        toolBarTitle = findViewById(R.id.toolbar_title);
        toolbarImage = findViewById(R.id.toolbar_image);
        toolBarProfilePic = findViewById(R.id.toolbarProfilePic);
        toolBarProfileHamburger = findViewById(R.id.toolbarHamburger);
        if (toolBarProfilePic != null) {
            toolBarProfilePic.setBorderWidth(1);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
    }

    public void setToolbar() {
        initializeToolbar();
    }

    protected boolean shouldShowDefaultToolbar() {
        return true;
    }

    public ImageView getToolbarImage() {
        return toolbarImage;
    }

    public AppBarLayout getDefaultAppBarLayout() {
        // Inflated without a parent; setBaseActivityView supplies the layout params when it adds
        // the view.
        return (AppBarLayout) getLayoutInflater().inflate(R.layout.divider_allview_include, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions
            , int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework callback, PermissionHelper gets the permissions and their grant
        // results; the request code is not passed on.
        PermissionHelper.onRequestPermissionsResult(this, permissions, grantResults);
    }

    public void askPermission(String permissionName, PermissionContext displayContext
            , int requestCode) {
        PermissionHelper.askPermission(permissionName, displayContext, this, requestCode);
    }

    /**
     * @return true if the padding needs to be added below toolbar
     */
    public boolean isPaddingNeeded() {
        return true;
    }

    public void clearFragmentContainer() {
    }

    /**
     * Fragments wanting to show list-tabs and fab for chat-notification should override this to return true.
     */
    public boolean shouldChildFragmentsShowChatNotification() {
        return false;
    }


    public View getRootView() {
        return rootView;
    }

    /**
     * @return the screen name of the current fragment, or an empty string if there is none
     */
    public String getActiveScreenName() {
        if (getCurrentFragment() != null) {
            return getCurrentFragment().getActiveScreenName();
        }
        return "";
    }

    /**
     * Finishes the activity if only one back stack entry is left, otherwise removes the fragment with the given tag.
     *
     * @param fragmentTobeRemovedTag
     */
    public void removeFragmentOrFinish(String fragmentTobeRemovedTag) {
        // Reads the fragment manager's back stack directly: exactly one entry finishes the
        // activity, while zero or more than one removes the tagged fragment through
        // FragmentHelper.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getFragmentHelper().removeFragment(fragmentTobeRemovedTag);
        }
    }

    /**
     * Current lifecycle state of this {@link BaseActivity}.
     */
    public ActivityState getActivityState() {
        return activityState;
    }

    public void executeActivityFlowState(FlowState flowState) {
        // HELPDESK opens a web page built from the helpdesk_path string and "contactus/", and
        // OPEN_APP is passed to appFlowController. Every other state becomes an intent for its
        // parent activity. HOME is swapped for a fresh RN_HOME state when react home is enabled,
        // so the intent and the finish check below use that new state rather than the original.
        if (flowState.getFlowState() == FlowStates.HELPDESK) {
            NavigationUtils.openWebPage(this, getString(R.string.helpdesk_path), "contactus/");
        } else if (flowState.getFlowState()==FlowStates.OPEN_APP) {
            appFlowController.openApp(flowState);
        } else {
            if (flowState.getFlowState() == FlowStates.HOME && appController.isReactHomeEnabled()) {
                flowState = new FlowState(FlowStates.RN_HOME);
            }
            handleNextStateIntent(getIntentForScreen(flowState));
            if (flowState.isActivityToBeFinished()) {
                finish();
            }
        }
    }

    /**
     * handle the intent for flow state
     *
     * @param intent the intent to be handled
     */

    public void handleNextStateIntent(Intent intent) {
        // The single point where flow-state intents are started; a subclass can override it to
        // launch differently.
        startActivity(intent);
    }

    /**
     * To get the intent for the flow state
     *
     * @param state pass the flow state for which intent is to be created
     * @return returns the created intent
     */
    public Intent getIntentForScreen(FlowState state) {
        return getIntentForScreen(state, this);
    }

    /**
     * Builds an explicit intent to the class from the state's getParentActivity. The state's
     * extras are copied as top-level extras, and the whole state is also put under Flow_State for
     * the target's postCreate. A state that asks to clear the task gets NEW_TASK plus CLEAR_TASK,
     * so the target starts a fresh task.
     */
    public static Intent getIntentForScreen(FlowState state, Activity activity) {
        FlowLog.log("Get Intent called for Flow state " + state.toString());
        Intent intent = new Intent(activity, state.getFlowState().getParentActivity());
        NavigationUtils.copyExtras(state.getExtras(), intent);
        if (state.isTaskToBeCleared()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("Flow_State", state);
        return intent;
    }

    public void setToolbarBackgroundColor(int colorId) {
        setToolbarBackgroundColor(toolbar, colorId);
    }

    public void setToolbarBackgroundColor(Toolbar toolbar, int colorId) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
        }
    }

    @Override
    public void performFlowOperation(FlowState flowState) {
        // Null states are ignored. handleGameChange runs first, so the interceptor and the
        // handlers see the PREV_GAME_ID and IS_GAME_CHANGED extras. handleFlowState is called only
        // when the interceptor declines. If either one handles the state, only its overlay runs
        // here. Otherwise the activity is started, and a target that is a BaseActivity shows the
        // overlay from its own postCreate.
        if (flowState != null) {
            logger.debug("Flow State requested: " + flowState.getFlowState().toString());
            BreadcrumbLogger.INSTANCE.log("BaseActivity::Flow State requested: " + flowState.getFlowState(),System.currentTimeMillis()+"");
            handleGameChange(flowState);
            if (!FlowStateInterceptor.INSTANCE.intercept(flowState, this)
                    && !handleFlowState(flowState)) {
                executeActivityFlowState(flowState);
            } else {
                postFlowStateHandled(flowState);
            }
        }
    }

    public StreamObservable<FlowStateResult> performFlowOperationForResult(
            final FlowState flowState) {
        Intent intent = getIntentForScreen(flowState);
        // The request code is the ordinal of the state's enum value, so requests for the same
        // state share one map entry. The activity starts at once, while the subject enters
        // resultCallbackMap only when the returned observable is subscribed.
        final int requestCode = flowState.getFlowState().ordinal();
        startActivityForResult(intent, requestCode);

        final StreamSubject callback = new StreamSubject<FlowStateResult>();

        return new StreamObservable<FlowStateResult>() {
            @Override
            public void subscribeActual(StreamObserver<? super FlowStateResult> each) {
                // Every subscriber is added to the same subject, and the map entry is put again on
                // each subscription.
                callback.addObserver(each);
                resultCallbackMap.put(requestCode, callback);
            }
        };

    }

    /**
     * Override this if any screen doesn't want to set the orientation to portrait.
     */
    public boolean shouldSetOrientation() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request codes registered through performFlowOperationForResult. A
        // FlowStateResult in the RESULT_KEY extra is used as it is; otherwise one is built that is
        // true only for SUCCESS_RESULT, so FAIL_RESULT, CANCELLED_RESULT or a missing intent give
        // false. Only onNext is called on the subject.
        if (resultCallbackMap.containsKey(requestCode)
                && resultCallbackMap.get(requestCode) instanceof StreamSubject) {
            FlowStateResult fsr = null;
            Serializable s;
            if (data != null && (s = data.getSerializableExtra(RESULT_KEY)) instanceof FlowStateResult) {
                fsr = (FlowStateResult) s;
            }

            if (fsr == null) {
                fsr = new FlowStateResult(resultCode == SUCCESS_RESULT);
            }

            resultCallbackMap.get(requestCode).onNext(fsr);
        }
    }

    /**
     * Receives states from appFlowController on the main thread; a state that arrives while the
     * screen is not RESUMED, whether paused or before the first onResume, is dropped rather than
     * queued.
     */
    public StreamConsumer<FlowState> flowStateConsumer = new StreamConsumer<FlowState>() {
        @Override
        public void accept(FlowState flowState) throws Exception {
            if (activityState == ActivityState.RESUMED) {
                performFlowOperation(flowState);
            }
        }
    };

    /**
     * Subclasses return true when they handle the flow state themselves.
     *
     * @param flowState
     * @return
     */
    public boolean handleFlowState(FlowState flowState) {
        return false;
    }

    /**
     * Declared final; the overlay state may be null, in which case nothing is shown.
     */
    public final void postFlowStateHandled(FlowState flowState) {
        executeOverlayFlowState(flowState.getOverLayState());
    }

    private void executeOverlayFlowState(FlowState flowState) {
        if (flowState != null) {
            // A subclass's handleOverlayState gets the first chance; NavigationUtils shows the
            // overlay only when it returns false.
            if (!handleOverlayState(flowState)) {
                NavigationUtils.showOverlay(this, flowState);
            }
        }
    }

    /**
     * Subclasses return true when they handle the overlay state themselves.
     *
     * @param flowState
     * @return
     */
    public boolean handleOverlayState(FlowState flowState) {
        return false;
    }

    private void handleGameChange(FlowState flowState) {
        // launchData must be a JSON string with a gameID field; a missing key, bad JSON or a
        // non-string gameID ends in the catch, which only logs. On a leaderboard screen, an id
        // with no game config becomes "1". Example: current "1" and launchData {"gameID":"2"} off
        // a leaderboard screen store PREV_GAME_ID "1", make "2" current, set IS_GAME_CHANGED and
        // post sport_change_refresh.
        try {
            if (flowState.getExtras() == null
                    || !flowState.getExtras().containsKey("launchData")) {
                return;
            }

            Serializable launchData = (Serializable) flowState.getExtras().get("launchData");

            if (!(launchData instanceof String)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(launchData.toString());
            String gameId = (String) jsonObject.get("gameID");

            boolean isOnLeaderboardScreen = NavigationUtils.isLeaderboardScreen(appController.getActiveScreen());

            if (isOnLeaderboardScreen && appController.getGameConfig(gameId) ==
                    null) { // If game not present in config
                gameId = "1";
            }
            if (gameId != null && !gameId.equalsIgnoreCase(appController.getCurrentGameId())) {
                flowState.putExtra(PREV_GAME_ID, appController.getCurrentGameId());
                appController.setCurrentGameId(gameId);
                flowState.putExtra(IS_GAME_CHANGED, true);
                RefreshEvents.getInstance().post("sport_change_refresh");
            }
        } catch (Exception e) {
            new AppLogger(this);
            AppLogger.error("Error while switching sport");
        }
    }

    public GameConfig getActiveGameConfig() {
        // Builds a new GameConfigProvider on each call, so the active config is read at call time.
        return new GameConfigProvider().getActiveGameConfig();
    }

    public void updateToolBar(BaseActivity aBase) {
        showToolbar();
    }

    public void hideImage() {
        if (toolbarImage != null) {
            toolbarImage.setVisibility(View.GONE);
        }
    }

    public void showImage() {
        if (toolbarImage != null) {
            toolbarImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTxt(final String toolbarTitle, boolean changePadding) {
        // changePadding true hides the back arrow and indents the title by 80 pixels; false shows
        // the arrow with no padding. The toolbar image is hidden either way, and the title font is
        // fetched from TypefaceCache on every call.
        showToolbar();
        if (changePadding) {
            hideBackArrow();
        } else {
            showBackArrow();
        }

        if (getToolbarImage() != null) {
            getToolbarImage().setVisibility(View.GONE);
        }

        if (toolBarTitle != null) {
            if (changePadding) {
                toolBarTitle.setPadding(80, 0, 0, 0);
            } else {
                toolBarTitle.setPadding(0, 0, 0, 0);
            }
            toolBarTitle.setText(toolbarTitle);
            Typeface titleFont = TypefaceCache.getTypeface(getApplicationContext(), getString(R.string.barlow_medium));
            toolBarTitle.setTypeface(titleFont);
        }
    }

    /**
     * Called from fragment to show loader
     *
     * @param loader
     */
    public void showProgressBar(final ProgressBar loader) {
        try {
            // runOnUiThread runs at once on the main thread and posts from any other thread; the
            // catch covers only the call itself, not a posted run.
            runOnUiThread(() ->
                                  loader.setVisibility(View.VISIBLE)
            );
        } catch (Exception e) {/*Ignore*/}
    }

    /**
     * Called from fragments to hide loader
     *
     * @param loader
     */
    public void hideProgressBar(final ProgressBar loader) {
        try {
            runOnUiThread(() ->
                                  loader.setVisibility(View.GONE)
            );
        } catch (Exception e) {/*Ignore*/}
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        // Stops the trace that onCreate started under the same per-class name.
        performanceMonitor.stopTrace("trace_fully_drawn_" + getClass().getSimpleName());
    }

    public PostResponseListener getPostResponseListener() {
        return postResponseListener;
    }

    public enum ActivityState {
        STARTED,
        PAUSED,
        RESUMED
    }

    public void setBlacktoolbar() {
        // Both ids are colour resources, resolved by the two setters.
        setToolbarBackgroundColor(R.color.colorBlack);
        setStatusBarColor(R.color.colorBlackStatusBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the flow-state and openNext subscriptions, so no state is performed on a
        // destroyed screen.
        if(compositeDisposable != null) { compositeDisposable.dispose();
        }
        getLifecycle().removeObserver(userLogObsvr);
    }

    @Override
    public CoreComponent provideCoreComponent() {
        // The application must be a DreamApplication or this cast fails.
        return
                ((DreamApplication) getApplicationContext()).provideCoreComponent();
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // The React module name comes from the ReactNativeHelper singleton and is handed, together
        // with this activity, to IntentLaunchOptionsDelegate.
        ReactNativeHelper rnHelper = ReactNativeHelper.INSTANCE;
        String reactModuleName = rnHelper.getReactModuleName();
        return new IntentLaunchOptionsDelegate(this, reactModuleName);
    }
}
