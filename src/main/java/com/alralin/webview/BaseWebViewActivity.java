/*
 * Base activity that inflates one layout holding the custom WebView, a progress indicator and two
 * overlay panels, then configures the WebView through hooks the subclass supplies. onCreate must
 * run before any other method here, since it sets every binding field. It then sets the title,
 * calls configureWebView, which calls the abstract client factories, and hides both panels. At
 * most one panel is shown at a time. runJavaScript lets callers drive the page, and
 * createExitDialog gives subclasses a confirm dialog that finishes with a user-cancelled error.
 */
package com.alralin.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import common.JavaScriptRunner;
import common.PasswordBinding;
import common.R;
import common.UserNameBinding;
import common.WebViewActivityBinding;

/**
 * Hosts a AlraLinWebView with sign-up and password panels over it. Subclasses supply the web
 * clients, the screen title and whether the view takes focus.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity implements JavaScriptRunner {
    /**
     * Stays null until onCreate, so getWebView, showProgress and hideProgress must not be called
     * before it.
     */
    private WebViewActivityBinding binding;

    protected UserNameBinding signupBinding;

    public final UserNameBinding getSignupData() {
        return this.signupBinding;
    }

    protected final void setSignupBinding(UserNameBinding userNameBinding) {
        this.signupBinding = userNameBinding;
    }

    protected PasswordBinding passwordBinding;

    public final PasswordBinding getPasswordData() {
        return this.passwordBinding;
    }

    protected final void setPasswordBinding(PasswordBinding passwordBinding) {
        this.passwordBinding = passwordBinding;
    }

    /**
     * Runs once, inside onCreate, so the client factories run there too. Fields a subclass sets
     * only after super.onCreate returns are not yet set when those factories run.
     */
    private final void configureWebView() {
        AlraLinWebView webView = this.binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(isZoomControlsEnabled());
        WebSettings settings2 = webView.getSettings();
        // runJavaScript depends on this, because evaluateJavascript has no effect with scripts
        // disabled.
        settings2.setJavaScriptEnabled(true);
        WebSettings settings3 = webView.getSettings();
        settings3.setDomStorageEnabled(true);
        // Focus is taken only when a subclass opts in.
        if (shouldRequestFocus()) {
            webView.requestFocusFromTouch();
        }
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createWebChromeClient());
    }

    public abstract WebChromeClient createWebChromeClient();

    public abstract WebViewClient createWebViewClient();

    protected boolean isZoomControlsEnabled() {
        return true;
    }

    public abstract String getPageTitle();

    /**
     * Pages with input fields (bank OTP pages) take focus at once.
     */
    protected boolean shouldRequestFocus() {
        return false;
    }

    /**
     * The page flag the subclasses give (the T&C and UPI pages set it). Back does not read it: the
     * payment pages show createExitDialog from their own onBackPressed; the T&C page just closes.
     */
    protected boolean isExitDialogEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewActivityBinding inflated = WebViewActivityBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        // Both panel bindings attach to the same inflated root, so their containers are views
        // inside this one layout.
        UserNameBinding signup = UserNameBinding.bind(this.binding.getRoot());
        setSignupBinding(signup);
        PasswordBinding password = PasswordBinding.bind(this.binding.getRoot());
        setPasswordBinding(password);
        setContentView(this.binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(Integer.MIN_VALUE);
        // The flag added above is what lets the status bar color take effect.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));
        setTitle(getPageTitle());
        configureWebView();
        // Both panels start hidden, so the page is all that shows.
        setSignupVisible(false);
        setPasswordVisible(false);
    }

    /**
     * Showing one panel hides the other. Hiding touches only this panel, so
     * setSignupVisible(false) never reveals the password panel.
     */
    public final void setSignupVisible(boolean value) {
        if (value) {
            getSignupData().container.setVisibility(0);
            getPasswordData().container.setVisibility(View.GONE);
            return;
        }
        getSignupData().container.setVisibility(View.GONE);
    }

    public final void setPasswordVisible(boolean value) {
        if (value) {
            getPasswordData().container.setVisibility(0);
            getSignupData().container.setVisibility(View.GONE);
            return;
        }
        getPasswordData().container.setVisibility(View.GONE);
    }

    public void showProgress() {
        // 0 is View.VISIBLE.
        this.binding.progress.setVisibility(0);
    }

    public void hideProgress() {
        // 8 is View.GONE.
        this.binding.progress.setVisibility(8);
    }

    public final AlraLinWebView getWebView() {
        return this.binding.webView;
    }

    @Override
    public void runJavaScript(String javaScript) {
        // The null callback means the script's result is discarded.
        getWebView().evaluateJavascript(javaScript, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate goes through onBackPressed, so any subclass back
        // handling applies to it as well.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * The dialog is built but not shown, so the caller must call show() on it.
     */
    protected final AlertDialog createExitDialog() {
        AlertDialog create = new AlertDialog.Builder(this).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                BaseWebViewActivity.onPositiveClick(BaseWebViewActivity.this, dialogInterface);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                BaseWebViewActivity.onNegativeClick(BaseWebViewActivity.this, dialogInterface);
            }
        }).setTitle("Are you sure?").setMessage("Your transaction will be cancelled").create();
        return create;
    }

    /**
     * The isFinishing check stops a second tap, or a tap after the activity is already closing,
     * from dismissing and finishing again with the cancelled result.
     */
    private static final void onPositiveClick(BaseWebViewActivity activity, DialogInterface dialog) {
        if (!activity.isFinishing()) {
            dialog.dismiss();
            ExtensionsKt.finishWithErrorResult(activity, ErrorResult.Companion.userCancelled());
        }
    }

    /**
     * "No" only closes the dialog, and the activity stays open.
     */
    private static final void onNegativeClick(BaseWebViewActivity activity, DialogInterface dialog) {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
