package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.nonui.AlraLin;

/**
 * Wrapper over the AlraLin net-banking entry point. It only rejects null arguments and forwards
 * them unchanged.
 */
public final class NetBankingHelper {
    public static final NetBankingHelper INSTANCE = new NetBankingHelper();

    private NetBankingHelper() {
    }

    public static void createOrder(String base64Request, String checksum, String bankCode,
            ResponseListener<String> listener) {
        // All four checks run before AlraLin is reached, so a null argument fails here rather
        // than inside the payment call.
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        NullChecks.checkNotNullParameter(listener, "listener");
        AlraLin.getNetBanking().createOrder(base64Request, checksum, bankCode, listener);
    }

    /**
     * requestCode is a primitive and needs no null check. It is forwarded as given.
     */
    public static void payWithBank(Activity activity, String base64Request, String checksum,
            String bankCode, int requestCode) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        NullChecks.checkNotNullParameter((Object) bankCode, "bankCode");
        AlraLin.getNetBanking().payWithBank(activity, base64Request, checksum, bankCode,
                requestCode);
    }
}
