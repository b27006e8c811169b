/*
 * Each click on any view this listener is set on calls the held fragment's ag$a method with no
 * arguments.
 */
package o;

import android.view.View;

import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment;

/**
 * Click listener that forwards clicks to the interstitial fragment.
 */
public final class InterstitialClickListener implements View.OnClickListener
{
	public final CTInAppNativeInterstitialFragment fragment;

	public InterstitialClickListener(CTInAppNativeInterstitialFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it)
	{
		this.fragment.ag$a();
	}
}
