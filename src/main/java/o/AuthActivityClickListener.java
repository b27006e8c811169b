/*
 * Click listener that holds an AuthProviderActivity and, on every click, passes it to the static
 * AuthProviderActivity.handleClick, ignoring which view was clicked.
 */
package o;

import android.view.View;

import com.dream.sports.provider.ui.AuthProviderActivity;

public final class AuthActivityClickListener implements View.OnClickListener {
    public final AuthProviderActivity activity;

    public AuthActivityClickListener(final AuthProviderActivity authProviderActivity) {
        this.activity = authProviderActivity;
    }

    @Override
    public final void onClick(final View view) {
        AuthProviderActivity.handleClick(this.activity);
    }
}
