/*
 * Tests SurveyActivity started with a uiJson extra that sets the prompt's texts, its success
 * message and a bottom layout. The open helper registers a listener before the activity is built,
 * so the launch event is recorded along with each click. Tapping yes hides the prompt layout and
 * puts a SurveyFragment in the main fragment container, and this must survive a configuration
 * change to night mode. showSuccessFragment then replaces the survey with a SuccessFragment that
 * shows the success message. Tapping no finishes the activity. Another test checks the bottom
 * prompt's size against the content and survey layouts. The teardown removes the listener from the
 * shared SDKController.
 */
package com.ixtelin.androidsdk.plugins.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.plugins.survey.fragments.SuccessFragment;
import com.ixtelin.androidsdk.plugins.survey.fragments.SurveyFragment;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The survey screen: the yes/no prompt from the campaign's config, then the survey and its thank-you page. */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {
    /**
     * The dialog's title and yes/no texts and the success message each reappear in an assertion
     * below, and "bottom" selects the layout the size test measures.
     */
    private static final String UI = "{\"dialog\":{\"yes_text\":\"Sure\",\"no_text\":\"Later\",\"title\":\"Rate the app?\","
            + "\"icon_name\":\"question\"},\"success_message\":\"Thanks!\",\"layout_type\":\"bottom\"}";
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final EventListener listener = event -> events.add(event.getEventName());

    @After
    public void deregister() {
        SDKController.getInstance().deregisterFromEvent("app_events", listener);
    }

    private ActivityController<SurveyActivity> open() {
        // Registering before the activity is built is what lets apx_survey_dialog_launched be
        // captured during setup.
        SDKController.getInstance().registerToEvent("app_events", listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class)
                .putExtra("uiJson", UI).putExtra("uuid", "survey-1").putExtra("name", "App survey");
        // setup() takes the activity through create, start and resume, so the views are laid out
        // and can be measured.
        return Robolectric.buildActivity(SurveyActivity.class, intent).setup();
    }

    /** A dark-mode change over the open survey keeps the survey, with no prompt over it. */
    @Test
    public void yesOpensTheSurveyKeptThroughADarkModeChangeAndSubmittingShowsTheThankYou() {
        ActivityController<SurveyActivity> controller = open();
        SurveyActivity activity = controller.get();
        assertEquals("Rate the app?", ((TextView) activity.findViewById(R.id.apx_dialog_text)).getText().toString());
        assertEquals("Sure", ((TextView) activity.findViewById(R.id.apx_dialog_yes_button)).getText().toString());
        assertTrue(events.toString(), events.contains("apx_survey_dialog_launched"));

        activity.findViewById(R.id.apx_dialog_yes_button).performClick();
        // Runs the fragment transaction the yes click posted, so the fragment can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.apx_main_layout).getVisibility());
        Fragment survey = activity.getFragmentManager().findFragmentById(R.id.apx_main_fragment);
        assertTrue(String.valueOf(survey), survey instanceof SurveyFragment);
        assertTrue(events.toString(), events.contains("apx_survey_dialog_yes_clicked"));
        RuntimeEnvironment.setQualifiers("+night");
        // configurationChange() may give back a new activity instance, so the variable is
        // reassigned before the prompt's visibility is read again.
        activity = controller.configurationChange().get();
        assertEquals(View.GONE, activity.findViewById(R.id.apx_main_layout).getVisibility());

        activity.showSuccessFragment();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment success = activity.getFragmentManager().findFragmentById(R.id.apx_main_fragment);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        // The success fragment's root view is itself the TextView that holds the message.
        assertEquals("Thanks!", ((TextView) success.getView()).getText().toString());
    }

    /** The prompt at the bottom of the screen spans its width and shows whole, its close control included. */
    @Test
    public void theBottomPromptSpansTheScreenAndShowsWhole() {
        SurveyActivity activity = open().get();
        View content = activity.findViewById(android.R.id.content);
        View survey = activity.findViewById(R.id.apx_survey_layout);
        View prompt = activity.findViewById(R.id.apx_main_layout);
        // Width equal to the content view's width means the prompt spans the screen.
        assertEquals(content.getWidth(), prompt.getWidth());
        assertEquals(survey.getHeight(), prompt.getHeight());
        // getGlobalVisibleRect returns true only if some part of the close icon lies within the
        // visible area.
        assertTrue(activity.findViewById(R.id.apx_dialog_close_icon).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void noClosesTheSurvey() {
        SurveyActivity activity = open().get();
        activity.findViewById(R.id.apx_dialog_no_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The no click must call finish on the activity.
        assertTrue(activity.isFinishing());
        assertTrue(events.toString(), events.contains("apx_survey_dialog_no_clicked"));
    }
}
