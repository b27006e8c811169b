/*
 * Builds a PaymentGateway whose executor holder hands back a list's add method, so each task the
 * gateway dispatches is stored instead of run. Two flows are started and checked to have opened
 * nothing yet. Then the stored tasks run, a third flow is started, and the three started intents
 * are read back with their request codes and extras.
 */
package payments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.KycInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.paylater.PayLaterActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The gateway hands each family's call to its helper, on the executor its holder gives at the time of the call. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {

    @Test
    public void eachFamilyOpensItsOwnScreenThroughTheDispatcherOfTheMoment() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Runnable> queued = new ArrayList<>();
        // The lambda is asked for the executor on each call, and queued::add acts as an Executor
        // that only stores the task.
        PaymentGateway gateway = new PaymentGateway(() -> queued::add);

        gateway.startWalletFlow(host, 3, "b64", "cs-1", Wallet.PAYTM);
        gateway.startPayLater(host, 4, "b64", "cs-1", PayLaterEnum.LAZY_PAY);
        // Nothing has started yet, and each of the two calls has stored exactly one task.
        assertEquals(null, Shadows.shadowOf(host).getNextStartedActivityForResult());
        assertEquals(2, queued.size());
        queued.forEach(Runnable::run);
        // This flow is started only after the stored tasks have run.
        gateway.startDreamXWallet(host, 5, "b64", "cs-1", new DreamXWalletInfo(new KycInfo("ABCDE1234F", "A", "B", "1990-01-01"), false, null));

        // The shadow hands back the latest start first.
        Intent onboarding = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WalletOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("cs-1", onboarding.getStringExtra("checksum"));
        ShadowActivity.IntentForResult payLater = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PayLaterActivity.class.getName(), payLater.intent.getComponent().getClassName());
        // Request codes 4 and 3 come through to the started activities unchanged.
        assertEquals(4, payLater.requestCode);
        ShadowActivity.IntentForResult wallet = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WalletLinkActivity.class.getName(), wallet.intent.getComponent().getClassName());
        assertEquals(3, wallet.requestCode);
        assertEquals(Wallet.PAYTM, wallet.intent.getSerializableExtra("wallet_type"));
    }
}
