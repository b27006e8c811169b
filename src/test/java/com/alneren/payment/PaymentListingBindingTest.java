/*
 * Checks under Robolectric that the payment listing and payment web page layouts inflate through
 * data binding into their generated binding classes. It also checks that the listing's adapter
 * honours a separator view type that is given as a layout attribute.
 */
package com.alneren.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.PaymentWebViewBinding;
import com.alneren.payment.type.PaymentEntityType;
import common.R;
import o.ViewPaymentListingBindingImpl;

/** The pass listing binds its layout through the data-binding mappers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentListingBindingTest {
    @Test
    public void listingBindsItsLayoutThroughTheMapper() {
        // Built with no attributes; the view's first child is the root inflated from its bound
        // layout.
        PaymentListingView view = new PaymentListingView(RuntimeEnvironment.getApplication(), null);

        assertTrue(DataBindingUtil.getBinding(view.getChildAt(0)) instanceof ViewPaymentListingBindingImpl);
    }

    @Test
    public void paymentWebPageBindsItsLayoutThroughTheMapper() {
        PaymentWebViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_payment_webview, null, false);

        assertNotNull(binding.wvPayment);
    }

    /** A layout that sets only the separator's view type gets one separator row, not a header and footer of it too. */
    @Test
    public void aLayoutsSeparatorTypeShowsOnlyTheSeparatorRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sectionSeparatorViewType, "@layout/view_section_separator").build();
        PaymentListingView view = new PaymentListingView(activity, attrs);
        view.setEntityId("42");
        view.setEntityType(PaymentEntityType.MATCH);
        // The rest service never answers, so no passes arrive and the adapter holds only the rows
        // that the layout attributes add.
        view.setRestService((request, callback) -> { });
        activity.setContentView(view);
        // Idling the main looper runs the work the view posted once it was attached by
        // setContentView.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = view.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The adapter uses the layout resource id itself as the item view type.
        assertEquals(R.layout.view_section_separator, list.getAdapter().getItemViewType(0));
    }
}
