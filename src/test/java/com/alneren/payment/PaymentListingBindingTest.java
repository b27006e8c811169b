package com.alneren.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.PaymentWebViewBinding;
import common.R;
import o.ViewPaymentListingBindingImpl;

/** The pass listing binds its layout through the data-binding mappers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentListingBindingTest {
    @Test
    public void listingBindsItsLayoutThroughTheMapper() {
        PaymentListingView view = new PaymentListingView(RuntimeEnvironment.getApplication(), null);

        assertTrue(DataBindingUtil.getBinding(view.getChildAt(0)) instanceof ViewPaymentListingBindingImpl);
    }

    @Test
    public void paymentWebPageBindsItsLayoutThroughTheMapper() {
        PaymentWebViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_payment_webview, null, false);

        assertNotNull(binding.wvPayment);
    }
}
