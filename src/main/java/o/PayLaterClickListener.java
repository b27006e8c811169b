/*
 * Click listener that ignores the clicked view and forwards each click to a static handler of
 * PayLaterVerifyInputFragment, passing the fragment it was created with.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterVerifyInputFragment;

public final class PayLaterClickListener implements View.OnClickListener {
  public final PayLaterVerifyInputFragment fragment;

  public PayLaterClickListener(PayLaterVerifyInputFragment fragment) {
      this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
      PayLaterVerifyInputFragment.handleClick$lambda$2(this.fragment);
  }
}
