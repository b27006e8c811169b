/*
 * Consumer that ignores the accepted value and calls WalletOnboardingFragment.handleResult with
 * the held fragment each time accept runs.
 */
package o;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class WalletOnboardingConsumer implements EventConsumer
{
    public final WalletOnboardingFragment fragment;
    
    public WalletOnboardingConsumer(final WalletOnboardingFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object o) {
        WalletOnboardingFragment.handleResult(this.fragment);
    }
}
