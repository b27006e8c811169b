/*
 * Connects a caller to FCPaymentListingActivity through the AndroidX activity-result API.
 * createIntent turns a PaymentServiceInput into an explicit intent carrying the match id,
 * analytics parameters, dev mode flag and a fixed set of view type identifiers. parseResult later
 * reads the chosen product and order details back from the returned intent, under keys taken from
 * PaymentServices.INSTANCE, and converts them into a PaymentServiceResult.
 */
package com.alneren.payment.paymentServices;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.alneren.payment.FCPaymentListingActivity;
import com.alneren.payment.interfaces.ProductDetails;

import org.jetbrains.annotations.NotNull;

import common.Checks;
import common.ViewTypes;

public final class FCPaymentAdapter extends ActivityResultContract<PaymentServiceInput, PaymentServiceResult> {
    @NotNull
    @Override
    public Intent createIntent(@NotNull Context context, @NotNull PaymentServiceInput paymentInput) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(paymentInput, "paymentInput");

        Intent intent = new Intent(context, FCPaymentListingActivity.class);
        intent.putExtra("entityId", paymentInput.getMatchId());
        intent.putExtra("analyticsContextParams", paymentInput.getAnalyticsContextParams());
        // The entity type is fixed to "MATCH", pairing with the match id sent as entityId.
        intent.putExtra("entityType", "MATCH");
        // Each listing layout gets its own ViewTypes.Types value under a separate extra key.
        intent.putExtra("productViewType", ViewTypes.Types.view_single_payment_pass);
        intent.putExtra("multiProductViewType", ViewTypes.Types.view_multi_payment_product);
        intent.putExtra("attributesViewType", ViewTypes.Types.view_product_features);
        intent.putExtra("linkSectionViewType", ViewTypes.Types.view_link_section);
        intent.putExtra("sectionSeparatorViewType", ViewTypes.Types.view_section_separator);
        intent.putExtra("footerViewType", ViewTypes.Types.view_footer_section);
        intent.putExtra("headerViewType", ViewTypes.Types.view_header_section);
        intent.putExtra("devMode", paymentInput.getDevMode());
        return intent;
    }

    @Override
    public PaymentServiceResult parseResult(int resultCode, Intent intent) {
        ProductDetails fc_payment_product_details = null;
        if (intent != null) {
            fc_payment_product_details = intent.getParcelableExtra(PaymentServices.INSTANCE.getFC_PAYMENT_PRODUCT_DETAILS_KEY());
        }
        String fc_payment_order_details = null;
        if (intent != null) {
            fc_payment_order_details = intent.getStringExtra(PaymentServices.INSTANCE.getFC_PAYMENT_ORDER_DETAILS_KEY());
        }
        PaymentServiceResult result = null;
        // Only result code 1 with a product present yields a result; a null intent, any other code
        // or a missing product returns null.
        if (resultCode == 1 && fc_payment_product_details != null &&
                fc_payment_product_details.getAmount() != null) {
            // A null subtitle becomes an empty string, and a missing order string reaches the
            // result as the text "null" through String.valueOf.
            result = new PaymentServiceResult(fc_payment_product_details.getTitle(), fc_payment_product_details.getSubTitle() != null ? fc_payment_product_details.getSubTitle() : "", new Amount(fc_payment_product_details.getAmount().getPrice(), fc_payment_product_details.getAmount().getCode(), fc_payment_product_details.getAmount().getSymbol()), String.valueOf(fc_payment_order_details));
        }
        return result;
    }
}
