/*
 * Binds activity_wallet_onboarding, whose root FrameLayout is itself the fragment container, so no
 * child lookup is needed.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding for activity_wallet_onboarding: the container the onboarding steps replace. */
public final class ActivityWalletOnboardingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;

    private ActivityWalletOnboardingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // fragmentContainer and getRoot() are the same view, so fragments added to the container
        // fill the whole layout.
        this.fragmentContainer = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWalletOnboardingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_wallet_onboarding, null, false));
    }

    public static ActivityWalletOnboardingBinding bind(View rootView) {
        // This never throws the missing-view NullPointerException; a root that is not a
        // FrameLayout fails at the cast instead.
        return new ActivityWalletOnboardingBinding((FrameLayout) rootView);
    }
}
