/*
 * Connects each screen fragment to shared app services. In onCreate it creates an AppController,
 * takes the app data provider, restores the screen name and event flag saved by
 * onSaveInstanceState, and pushes a screen name taken from a ScreenName annotation or the class
 * name. onStart sends a screen-load event, and onAttach and onDetach add and remove a lifecycle
 * observer on the host activity. Error, snackbar, toolbar and flow calls are forwarded to
 * ErrorHandler, SnackBarHelper or the host BaseActivity, so several of them need the fragment to
 * be attached. onDestroyView detaches the fragment's view from its parent.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import java.lang.annotation.Annotation;
import java.util.Map;

import common.AppController;
import common.ScreenLoadTracker;
import o.CoreComponent;
import o.CoreComponentProvider;
import common.ErrorHandler;
import o.ErrorResponse;
import common.Logger;
import common.ScreenName;
import common.SnackBarHelper;
import common.TitleProvider;

public class BaseFragment extends Fragment implements CoreComponentProvider {
    private static final String EXTRA_SCREEN_NAME = "screen_name";
    private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";
    protected Logger logger = new Logger(this);
    protected AppController appController;
    protected IAppDataProvider provider;
    private FlowState flowState;
    /**
     * When left empty, sendEvents falls back to the class simple name as the event name.
     */
    private String mScreenName = "";
    /**
     * Gates sendEvents; restoreBundleParams uses the same default of true, so a missing key keeps
     * the default behaviour.
     */
    private boolean mShouldSendEvent = true;

    /**
     * Subclasses assign this; removeViewFragment only detaches and clears it when getView()
     * returns null.
     */
    protected View rootView = null;
    /**
     * Built during field initialisation and tagged with the concrete subclass name; it is
     * registered on the host activity's lifecycle from onAttach until onDetach.
     */
    private final UserLogLifecycleObserver userLogObsvr =
            new UserLogLifecycleObserver(getClass().getSimpleName(), DreamApplication.getInstance());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appController = new AppController();
        provider = DreamApplication.getInstance().getAppDataProvider();
        // Restores the saved name before onStart runs, so sendEvents reports the same event name
        // after recreation.
        restoreBundleParams(savedInstanceState);
        // Must come after appController is assigned, otherwise the null check in setScreenName
        // silently skips the update.
        setScreenName();
    }

    @Override
    public void onStart() {
        super.onStart();
        sendEvents();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getBaseActivity casts the host, so a host that is not a BaseActivity throws a
        // ClassCastException here.
        getBaseActivity().getLifecycle().addObserver(userLogObsvr);
    }

    public void setOverFlowIcon() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.overflow_help);
        if (getBaseActivity() != null) {
            if (getBaseActivity().getToolbar() != null)
                getBaseActivity().getToolbar().setOverflowIcon(icon);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
            outState.putString(EXTRA_SCREEN_NAME, mScreenName);
        }
        super.onSaveInstanceState(outState);
    }

    private void restoreBundleParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The defaults equal the field initialisers, so a bundle without these keys changes
            // nothing.
            mScreenName = savedInstanceState.getString(EXTRA_SCREEN_NAME, "");
            mShouldSendEvent = savedInstanceState.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
        }
    }

    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is not attached; callers without a null check will throw
        // in that state.
        return (BaseActivity) getActivity();
    }

    public void showError(View v, ErrorModel errorModel) {
        ErrorHandler.getInstance().showError(v, errorModel);
    }

    public void showError(View v, ErrorResponse errorModel) {
        ErrorHandler.getInstance().handleResponse(v, errorModel);
    }

    public void showError(View v, ErrorModel errorModel, boolean shouldLog) {
        ErrorHandler.getInstance().showError(v, errorModel, shouldLog);
    }

    public void showSnackBar(View rootView, String text, String actionText, boolean type) {
        SnackBarHelper.show(getContext(), rootView, text, actionText, type);
    }

    public void showWarningSnackBar(View rootView, String text, String actionText) {
        SnackBarHelper.show(getContext(), rootView, text, actionText);
    }

    public boolean shouldShowChatNotification(String text) {
        return false;
    }

    public void showError(View v, String errorText, String actionText) {
        // The first ErrorModel argument is left empty; only the text and action are supplied.
        showError(v, new ErrorModel("", errorText, actionText));
    }

    public void showError(View v, String errorText, String actionText, boolean shouldLog) {
        showError(v, new ErrorModel("", errorText, actionText), shouldLog);
    }

    public void showError(View v, Throwable e) {
        showError(v, ErrorHandler.getInstance().toErrorModel(e));
    }

    public void setTitle(String title) {
        // A parent fragment that is a TitleProvider owns the title, so the whole toolbar update is
        // skipped, including showing the toolbar.
        if (getParentFragment() != null && getParentFragment() instanceof TitleProvider) return;

        showToolBar();
        if (getBaseActivity() == null) return;
        getBaseActivity().showBackArrow();
        CustomTextView toolbarTitle = getBaseActivity().findViewById(R.id.tv_toolbar_title);
        if (toolbarTitle != null) {
            // Padding is reset to zero on each call, whatever padding it had before.
            toolbarTitle.setPadding(0, 0, 0, 0);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        }

        // The logo view and toolbar image are hidden so that only the text title shows.
        View toolbarlogo = getBaseActivity().findViewById(R.id.tv_toolbarLogo_title);
        if (toolbarlogo != null)
            toolbarlogo.setVisibility(View.GONE);
        if (getBaseActivity().getToolbarImage() != null) {
            getBaseActivity().getToolbarImage().setVisibility(View.GONE);
        }
    }

    public void showBackArrow() {
        // Unlike showToolBar, there is no null check here, so this throws if the fragment is
        // detached.
        getBaseActivity().showBackArrow();
    }

    public void showToolBar() {
        if (getBaseActivity() != null) getBaseActivity().showToolbar();
    }

    public void hideToolBar() {
        if (getBaseActivity() != null) getBaseActivity().hideToolbar();
    }

    @Override
    public void onResume() {
        Logger.log("resumed " + getClass().getSimpleName());
        super.onResume();
        // Pushed again on each resume so AppController names the fragment that is visible now, for
        // example after returning from another screen.
        setScreenName();
    }

    @Override
    public void onPause() {
        Logger.log("paused " + getClass().getSimpleName());
        super.onPause();
    }

    private void setScreenName() {
        String screenName = getClass().getSimpleName();
        try {
            //extract screen name from the annotation if I can
            Annotation[] annotations = getClass().getAnnotations();
            // Without a ScreenName annotation the simple name stays, so a class LoginFragment
            // reports "LoginFragment"; if several matched, the last one would win.
            for (Annotation annotation : annotations) {
                if (annotation instanceof ScreenName) {
                    screenName = ((ScreenName) annotation).value();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appController != null) appController.setScreenName(screenName);
    }

    protected void performFlowOperation(FlowState flowOperation) {
        getBaseActivity().performFlowOperation(flowOperation);
    }

    public void onNewFlowState(FlowState flowState) {
    }

    /**
     * The first call only stores the state; later calls also notify. Example: setFlowState(A)
     * stores A silently, then setFlowState(B) stores B and calls onNewFlowState(B).
     */
    public void setFlowState(FlowState temp) {
        boolean isTemp = this.flowState != null;
        this.flowState = temp;
        if (isTemp) {
            onNewFlowState(temp);
        }
    }

    public void changeStatusBarColor(@ColorInt int colorInt) {
        getBaseActivity().setStatusBarColor(colorInt);
    }

    public boolean onBackPressed() {
        return false;
    }

    public FlowState getFlowState() {
        return flowState;
    }

    protected boolean shouldSendEvents() {
        return mShouldSendEvent;
    }

    public void sendEvents() {
        if (shouldSendEvents()) {
            // With mScreenName "" in a class HomeFragment the event is "HomeFragment"; with
            // mScreenName "Lobby" it is "Lobby".
            String eventName = TextUtils.isEmpty(mScreenName) ? getClass().getSimpleName() : mScreenName;
            ScreenLoadTracker.loadScreen(eventName, getExtraScreenLoadedParams());
        }
    }

    public void setShouldSendEvent(boolean shouldSendEvent) {
        mShouldSendEvent = shouldSendEvent;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    /**
     * Ignores both the ScreenName annotation and mScreenName and always returns the class simple
     * name.
     */
    public String getActiveScreenName() {
        return this.getClass().getSimpleName();
    }

    public String getScreenName() {
        return mScreenName;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the addObserver call in onAttach so the observer does not stay registered on
        // the host activity.
        getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return getBaseActivity().provideCoreComponent();
    }

    @Override
    public void onDestroyView() {
        // The view is detached from its parent before the superclass tears the view down.
        removeViewFragment();
        super.onDestroyView();
    }

    /**
     * getView() takes priority; rootView is only used, and then cleared, when getView() is null.
     */
    private void removeViewFragment() {
        View view = getView();
        if(view != null) {
            removeView(view);
        } else {
            if(rootView != null) {
                removeView(rootView);
                rootView = null;
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    private void removeView(View v) {
        // Assumes any parent is a ViewGroup; a view with no parent is left as it is.
        ViewGroup parent = (ViewGroup)v.getParent();
        if(parent!= null){
            parent.removeView(v);
        }
    }

    /**
     * Subclasses override this to add parameters to the screen-load event; the default null sends
     * none.
     */
    protected Map<String, Object> getExtraScreenLoadedParams() {
        return null;
    }
}
