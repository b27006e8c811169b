/*
 * Checks how LinkableCustomTextView turns links in its text into DreamUrlSpan objects and routes
 * taps on them. The text holds one custom-scheme link and one web link; the test finds each span
 * by its URL and triggers it. It then checks both the listener's lists and the activities started
 * from the host. A custom-scheme click reaches onUrlLinkClicked, and dispatchUrl reaches
 * onUrlLinkLongClicked, with no activity started. A web link click starts a view intent for its
 * URL instead.
 */
package com.app.dream11.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Links in the text become spans: app deep links go to the listener, web links open a viewer. */
@RunWith(RobolectricTestRunner.class)
public class LinkableCustomTextViewTest {

    @Test
    public void deepLinksReachTheListenerAndWebLinksOpenAViewer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme wrapper keeps the activity as its base context, so an intent started from the
        // view is recorded by the activity's shadow.
        LinkableCustomTextView view = new LinkableCustomTextView(
                new ContextThemeWrapper(activity,
                        androidx.appcompat.R.style.Theme_AppCompat_Light),
                Robolectric.buildAttributeSet().build());
        List<String> clicked = new ArrayList<>();
        List<String> dispatched = new ArrayList<>();
        view.setOnLinkClickListener(new LinkableCustomTextView.OnLinkClickListener() {
            @Override
            public void onUrlLinkClicked(String url) {
                clicked.add(url);
            }

            @Override
            public void onUrlLinkLongClicked(String url) {
                dispatched.add(url);
            }
        });
        view.setText("join sampleapp://open?url=groups or read https://www.example.com/rules");

        Spanned text = (Spanned) view.getText();
        DreamUrlSpan[] spans = text.getSpans(0, text.length(), DreamUrlSpan.class);
        assertEquals(2, spans.length);
        // getSpans order is not relied on; each span is picked by its URL's scheme.
        DreamUrlSpan deepLink = spans[0].getURL().startsWith("sampleapp") ? spans[0] : spans[1];
        DreamUrlSpan webLink = deepLink == spans[0] ? spans[1] : spans[0];

        deepLink.onClick(view);
        deepLink.dispatchUrl();
        assertEquals(List.of("sampleapp://open?url=groups"), clicked);
        assertEquals(List.of("sampleapp://open?url=groups"), dispatched);
        // Null shows the deep link started no activity of its own.
        assertNull(shadowOf(activity).getNextStartedActivity());

        webLink.onClick(view);
        // Still one entry, so the web link click did not reach the listener.
        assertEquals(1, clicked.size());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/rules", opened.getDataString());
    }
}
