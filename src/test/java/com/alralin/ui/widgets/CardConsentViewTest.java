package com.alralin.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.TokenizationKnowMoreData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Explicit consent asks with a checkbox and a know-more link; no consent on a saved card shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class CardConsentViewTest {

    @Test
    public void explicitConsentShowsCheckboxAndKnowMoreWhileSavedCardWithoutConsentHides() {
        CardConsentView view = new CardConsentView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        List<String> events = new ArrayList<>();
        view.setOnKnowMoreTextClickListener(new CardConsentView.CardConsentListener() {
            @Override public void onConsentChanged(boolean consent) { events.add("consent " + consent); }
            @Override public void onKnowMoreClick() { events.add("know more"); }
        });

        view.setConsentData(new ConsentData(ConsentType.EXPLICIT, "Save this card for faster payments", null, null, null,
                "#FFFFFF", "#000000", new TokenizationKnowMoreData("Why", null, null, null), null, true),
                CardConsentFlowEnum.ADD_CARD_AND_PAY);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(com.alralin.commons.R.id.cbSaveCardConsent).getVisibility());
        assertTrue(view.isConsentChecked());
        TextView message = view.findViewById(com.alralin.commons.R.id.tvConsentMessage);
        assertEquals("Save this card for faster payments\nKnow more ", message.getText().toString());
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        view.findViewById(com.alralin.commons.R.id.cbSaveCardConsent).performClick();
        assertEquals(List.of("know more", "consent false"), events);

        view.setConsentData(new ConsentData(ConsentType.NONE, "m", null, "off", null, null, null, null, null, false),
                CardConsentFlowEnum.SAVED_CARD);
        assertEquals(View.GONE, view.getVisibility());
    }
}
