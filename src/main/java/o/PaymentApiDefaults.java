/*
 * Supplies the default for unlinkPayLater's last parameter. When bit 8 of i is set, payLaterEnum
 * becomes LAZY_PAY. For example, i = 8 forces LAZY_PAY and i = 0 keeps the caller's value. A
 * non-null obj throws UnsupportedOperationException.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterEnum;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class PaymentApiDefaults {
  public static void unLinkPayLater$default(PaymentApi setbarlength, String str, String str2, ResponseListener responseListener, PayLaterEnum payLaterEnum, int i, Object obj) {
    if (obj == null) {
      if ((i & 8) != 0) {
        payLaterEnum = PayLaterEnum.LAZY_PAY;
      }
      setbarlength.unlinkPayLater(str, str2, responseListener, payLaterEnum);
    } else {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unLinkPayLater");
    }
  }
}
