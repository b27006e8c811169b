package com.alralin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationEnforceData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import o.ScreenFactory;

/** The enforced tokenisation sheet shows only its know-more button, which reports to the host screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class TokenisationBottomSheetTest {

    public static class HostFragment extends Fragment
            implements TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener {
        final List<String> clicks = new ArrayList<>();

        @Override
        public void onKnowMoreClick(boolean isEnforcedTokenisation) {
            clicks.add("knowMore:" + isEnforcedTokenisation);
        }

        @Override
        public void onCtaClick(boolean isEnforcedTokenisation) {
            clicks.add("cta:" + isEnforcedTokenisation);
        }
    }

    @After
    public void resetGlideTag() throws Exception {
        o.GlideTagReset.reset();
    }

    @Test
    public void theKnowMoreButtonReportsToTheHostAndClosesTheSheet() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        HostFragment host = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        TokenizationEnforceData enforceData = new TokenizationEnforceData("Save your card",
                Arrays.asList("Cards are saved as tokens"), Arrays.asList("No card number is kept"), null, false, null, null);
        TokenisationBottomSheet sheet = ScreenFactory.createTokenisationSheet(enforceData, ConsentType.EXPLICIT,
                CardConsentFlowEnum.ADD_CARD);
        sheet.show(host.getChildFragmentManager(), "TKMBS");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View knowMore = sheet.requireView().findViewById(shared.R.id.know_more_button);
        assertEquals(View.VISIBLE, knowMore.getVisibility());
        assertEquals(View.GONE, sheet.requireView().findViewById(shared.R.id.cta_button).getVisibility());
        knowMore.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("knowMore:true"), host.clicks);
        assertNull(host.getChildFragmentManager().findFragmentByTag("TKMBS"));
    }
}
