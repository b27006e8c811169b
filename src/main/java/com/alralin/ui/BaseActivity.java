/*
 * Base activity for view-binding screens: on creation it marks the window secure, colours the
 * status bar and locks portrait orientation except on API 26, then runs the superclass setup.
 * Title changes go through the subclass's TitleHolder, which makes its title view visible, enables
 * the up button and sets the text. The up button is then routed to onBackPressed, and a composite
 * of disposables is cleared on destroy.
 */
package com.alralin.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;
import java.util.Optional;

import io.reactivex.disposables.CompositeDisposable;

import com.alralin.commons.R;
import o.TitleHolder;
import o.Disposer;

public abstract class BaseActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> {

    private CompositeDisposable disposer = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);

        Window window = getWindow();
        // This flag must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));

        // Lock to portrait on every version except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
    }

    public final void setupActionBar() {
        // Without an action bar this does nothing; otherwise the home icon shows as an up arrow
        // whose click reaches onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(
        @NonNull
        MenuItem item) {

        // The up arrow acts like back and the event is consumed; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * @param title uses the {@link #titleHolder()} to change the title in the toolbar.
     */
    public final void setTitle(String title) {
        showTitle();
        setTitleText(title);
    }

    /**
     * @param title uses the {@link #titleHolder()} to change the text in the toolbar.
     */
    public void setTitleText(String title) {
        showTitle();
        setupActionBar();
        // When titleHolder returns null or its titleView is null, the text is dropped, though
        // setupActionBar above has still run.
        Optional.ofNullable((titleHolder()))
            .map(titleHolder -> titleHolder.titleView)
            .ifPresent(
                textView -> textView.setText(title)
            );
    }

    public void showTitle() {
        Optional.ofNullable((titleHolder()))
            .map(titleHolder -> titleHolder.titleView)
            .ifPresent(
                textView -> textView.setVisibility(View.VISIBLE)
            );
    }

    /**
     * @return TitleHolder defined by the base activity.
     */
    @Nullable
    public abstract TitleHolder titleHolder();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the held subscriptions but leaves the container usable, unlike dispose in
        // BaseFragment.
        Optional.ofNullable(disposer)
            .ifPresent(reader -> ((CompositeDisposable) reader).clear());
    }
}
