/*
 * Forwards every click on its view to the static d.values call, passing the sheet given at
 * construction and ignoring the clicked view.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.cart.sheet.d;

public final class CartSheetClickListener implements View.OnClickListener {
    public final d cartSheet;

    public CartSheetClickListener(d cartSheet) {
        this.cartSheet = cartSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        d.values(this.cartSheet);
    }
}
