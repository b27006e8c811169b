/*
 * Shows a survey inside an Activity, either straight away or behind a yes/no dialog, based on the
 * JSON and window flags passed in the launching intent's extras. onCreate parses the extras into a
 * SurveyConfig. With no dialog section it calls showSurveyFragment at once. Otherwise it builds,
 * styles and animates the dialog, and the yes button leads on to showSurveyFragment while no and
 * close end the activity. showSurveyFragment and showSuccessFragment both hide the dialog layout,
 * swap a fragment into the same container and record it in currentFragment, which onBackPressed
 * reads to tag its event.
 */
package com.ixtelin.androidsdk.plugins.survey;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.fragments.SuccessFragment;
import com.ixtelin.androidsdk.plugins.survey.fragments.SurveyFragment;

import java.io.IOException;
import java.io.InputStream;

import runtime.ClassResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends Activity {
    /**
     * Read from the parsed config; attached as "survey_id" to every logged event and passed to
     * updateShowCount when the dialog is dismissed.
     */
    private String surveyId;
    private SurveyConfig uiConfig;
    // Bookkeeping counters updated while styling the dialog
    private static int counterSeed;
    private static int counterValue = 1;
    /**
     * Stays null while only the dialog is on screen, so onBackPressed reports "Dialog"; it is set
     * to the fragment each time one is shown.
     */
    private ScreenNameProvider currentFragment;
    /**
     * Holds the opt-in dialog; set to GONE as soon as any fragment replaces it.
     */
    private View mainLayout;

    /**
     * The fragments stored in currentFragment implement this, and its value becomes the "where"
     * attribute of the back-button event.
     */
    public interface ScreenNameProvider {
        String getScreenName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty extras bundle means there is nothing to show, so the activity
        // finishes before any layout is set and the rest of onCreate is skipped.
        if (getIntent().getExtras() == null || getIntent().getExtras().size() < 1) {
            finish();
            return;
        }
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
        setContentView(R.layout.ixtelin_activity);
        // Must be looked up before applyPosition or showSurveyFragment run, since both set its
        // layout params.
        surveyLayout = findViewById(R.id.apx_survey_layout);
        final Bundle extras = getIntent().getExtras();
        mainLayout = findViewById(R.id.apx_main_layout);
        View rootView = getWindow().getDecorView();
        // Missing keys read as 0, and setFlags(0, 0) changes no window flags because the mask is
        // also 0.
        rootView.setSystemUiVisibility(extras.getInt("flags"));
        getWindow().setFlags(extras.getInt("window_flags"), extras.getInt("window_flags"));
        try {
            // Any JSONException from parsing here or from the getString calls below reaches the
            // catch at the end of onCreate and finishes the activity.
            uiConfig = new SurveyConfig(extras.getString("uiJson"), extras.getString("uuid"), extras.getString("name"));
            final JSONObject dialog = uiConfig.getDialogConfig();
            this.surveyId = uiConfig.getSurveyId();
            if (dialog == null) {

                showSurveyFragment(extras);

            } else {
                // Starts as wrap_content in both directions; applyPosition then sets gravity, and
                // for "center" also a width.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                String orientation = dialog.optString("dialog_orientation", "bottom");
                applyPosition(orientation, params);
                final Attributes attributes = new Attributes();
                attributes.putAttribute("survey_id", this.surveyId);
                // Unlike the optString lookups, these three keys are required, and a missing one
                // throws JSONException.
                String yes = dialog.getString("yes_text");
                String no = dialog.getString("no_text");
                String dialogTitle = dialog.getString("title");
                TextView yesView = (TextView) mainLayout.findViewById(R.id.apx_dialog_yes_button);
                yesView.setText(yes);
                TextView noView = (TextView) mainLayout.findViewById(R.id.apx_dialog_no_button);
                noView.setText(no);
                TextView titleView = (TextView) mainLayout.findViewById(R.id.apx_dialog_text);
                titleView.setText(dialogTitle);
                ImageView imageView = (ImageView) mainLayout.findViewById(R.id.apx_dialog_image);
                ImageView closeView = (ImageView) mainLayout.findViewById(R.id.apx_dialog_close_icon);
                // The close icon colour comes from the top-level config, not from the dialog
                // section, with a black resource as fallback.
                closeView.setColorFilter(SurveyUtils.parseColor(uiConfig.optString("cancel_button_color"), R.color.apx_black_color));
                styleDialog(uiConfig, yesView, noView, titleView, imageView);
                // extras is final so the listener can pass the same bundle on when the user
                // accepts.
                yesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_yes_clicked", attributes);
                        showSurveyFragment(extras);
                    }
                });

                // No and close act the same way: log their own event, update the show count for
                // this survey, then finish.
                noView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_no_clicked", attributes);
                        ContextEvaluator.getInstance().updateShowCount(surveyId);
                        finish();
                    }
                });

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_close_icon_clicked", attributes);
                        ContextEvaluator.getInstance().updateShowCount(surveyId);
                        finish();
                    }
                });
                Animation in;
                // "center" dialogs fade in over 400 ms, while every other orientation slides up
                // over 500 ms.
                if (orientation.equals("center")) {
                    in = new AlphaAnimation(0, 1);
                    in.setDuration(400);
                    in.setInterpolator(new AccelerateInterpolator());
                } else {
                    in = AnimationUtils.loadAnimation(this, R.anim.apx_slide_up_entry);
                    in.setDuration(500);
                }
                mainLayout.startAnimation(in);
                if(uiConfig.isBackgroundDimmed()) {
                    Drawable draw = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
                    getWindow().getDecorView().setBackground(draw);
                }
                // Logged only after the dialog is fully built, so a JSON failure above logs no
                // launch.
                IxtelinSDK.logAppEvent("apx_survey_dialog_launched", attributes);
            }
        } catch (JSONException e) {
            finish();
        }
    }

    /**
     * Prepares the window, sizes the survey container for the layout type, hides the dialog and
     * replaces the fragment container with a new SurveyFragment that gets the launch extras.
     */
    private void showSurveyFragment(final Bundle extras) {
        if(uiConfig.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(uiConfig.isBackgroundDimmed()) {
            Drawable draw = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
            getWindow().getDecorView().setBackground(draw);
        }


        String layoutType = uiConfig.getLayoutType();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // "full_scr" fills the screen. Any other type gets a wrap_content height, and
        // applyPosition only applies it for "center" or "bottom", so other values leave the
        // container's params untouched.
        if(layoutType.equals("full_scr")) {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            surveyLayout.setLayoutParams(params);
        } else {
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            applyPosition(layoutType, params);
        }

        mainLayout.setVisibility(View.GONE);
        try {

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            SurveyFragment homeFragment = new SurveyFragment();
            // The fragment reads the layout type from its arguments, so it is added to the extras
            // before they are attached.
            extras.putString("layoutType", uiConfig.getLayoutType());
            homeFragment.setArguments(extras);
            currentFragment = homeFragment;
            fragmentTransaction.replace(R.id.apx_main_fragment, homeFragment);
            fragmentTransaction.commit();

        } catch (Exception e) {
            // isDestroyed needs API 17, hence the version check; the activity is finished only if
            // it is still alive and not already finishing.
            if (Build.VERSION.SDK_INT >= 17 && !isDestroyed() && !isFinishing()) {
                try {
                    finish();
                } catch (Exception ignore) {
                }
            }
        }

    }

    private View surveyLayout;

    /**
     * "center" centres the container both ways and sets its width to 90% of the display width.
     * "bottom" pins it to the bottom and keeps the width it was given. Any other value returns
     * without touching the container.
     */
    private void applyPosition(String orientation, FrameLayout.LayoutParams params) {
        if(orientation.equals("center")) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics includes the system bars; on API 17 and above the width is taken from
            // the full physical display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(metrics);
            } else {
                display.getMetrics(metrics);
            }
            // For example a display 1080 px wide gives round(1080 * 0.9) = 972 px.
            params.width = (int) Math.round(metrics.widthPixels * 0.9d);
        } else if(orientation.equals("bottom")) {
            params.gravity = Gravity.BOTTOM;
        } else {
            return;
        }
        surveyLayout.setLayoutParams(params);
     }

    /**
     * Replaces the survey with a SuccessFragment whose colours and message come from the config.
     * Each colour falls back to a resource when its key is missing.
     */
    public void showSuccessFragment() {
        if(uiConfig.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        mainLayout.setVisibility(View.GONE);
        try {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // The colour and message values are added to this extras bundle and handed to the
            // fragment as its arguments.
            Bundle bundle = getIntent().getExtras();
            int bgColor = SurveyUtils.parseColor(uiConfig.optString("success_message_bg_color"), R.color.apx_success_message_bg_color);
            int textColor = SurveyUtils.parseColor(uiConfig.optString("success_message_text_color"), R.color.apx_color_white);
            String msg = uiConfig.getSuccessMessage();
            int iconColor = SurveyUtils.parseColor(uiConfig.optString("success_message_icon_color"), R.color.apx_success_message_icon_color);
            bundle.putInt("bgColor", bgColor);
            bundle.putInt("textColor", textColor);
            bundle.putString("message", msg);
            bundle.putInt("iconColor", iconColor);

            SuccessFragment successFragment = new SuccessFragment();
            successFragment.setArguments(bundle);
            currentFragment = successFragment;
            fragmentTransaction.replace(R.id.apx_main_fragment, successFragment);
            fragmentTransaction.commit();


        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= 17 && !isDestroyed() && !isFinishing()) {
                try {
                    finish();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Colours the dialog background, buttons and title from the dialog section of the config, then
     * picks the header image from "icon_name".
     */
    public void styleDialog(SurveyConfig config, TextView yesView, TextView noView, TextView titleView, ImageView imageView) {
        final JSONObject dialog;
        final Resources resources;

        try {
            dialog = config.getDialogConfig();
            resources = getResources();
            // Styling the dialog
            int bgColor;
            int titleColor;
            int yesBg;
            int yesText;
            int noText;
            final int OS_LOLLIPOP = 21;

            LinearLayout dialogLayout = (LinearLayout)findViewById(R.id.apx_dialog_layout);
            dialogLayout.setBackgroundResource(R.drawable.apx_dialog_background);
            // The cast relies on the background resource set just above being a GradientDrawable.
            GradientDrawable layoutBg  = (GradientDrawable) dialogLayout.getBackground();
            bgColor = SurveyUtils.parseColor(dialog.optString("dialog_background_color"), R.color.apx_color_white);
            SurveyUtils.tintGradient(bgColor, layoutBg);
            titleColor = SurveyUtils.parseColor(dialog.optString("title_color"), R.color.apx_default_question_text_color);
            yesBg = SurveyUtils.parseColor(dialog.optString("yes_button_bg_color"), R.color.apx_blue_color);
            yesText = SurveyUtils.parseColor(dialog.optString("yes_button_text_color"), R.color.apx_color_white);
            noText = SurveyUtils.parseColor(dialog.optString("no_button_text_color"), R.color.apx_blue_color);

            // The vector background for the yes button is tinted and applied only on API 21 and
            // above. Below that the button keeps its layout background and only the text colours
            // change.
            boolean noVectorBg = Build.VERSION.SDK_INT < OS_LOLLIPOP;
            if (!noVectorBg) {
                VectorDrawable drawable = (VectorDrawable) resources.getDrawable(R.drawable.apx_yes_bg);
                SurveyUtils.tintVector(yesBg, drawable);
                yesView.setBackground(drawable);
            }
            SurveyUtils.setTextColor(yesText, yesView);
            SurveyUtils.setTextColor(noText, noView);
            SurveyUtils.setTextColor(titleColor, titleView);
            // A missing "icon_name" selects the built-in survey icon.
            String option = dialog.optString("icon_name", "survey_icon");

            String baseCase = "";

            counterValue = (counterSeed + 35) % 128;
            // Maps the name onto one of three built-in choices. The equals check inside each hash
            // case stops a different string with the same hash from matching. Any other name
            // leaves baseCase empty and falls to the default branch below.
            switch (option.hashCode()) {
                case -1165870106:
                    if (option.equals("question")) {
                        baseCase = "question";
                    }
                    break;
                case 3387192:
                    if (option.equals("none")) {
                        baseCase = "none";
                    }
                    break;
                case 592238142:
                    if (option.equals("survey_icon")) {
                        baseCase = "survey_icon";
                    } else {
                        counterValue = (counterSeed + 59) % 128;
                    }
                    break;
                default:
                    break;
            }

            // For example "none" hides the image, while a name such as "logo.png" matches no case
            // and is loaded as an asset by the default branch.
            switch (baseCase) {
                case "none":
                    imageView.setVisibility(View.GONE);
                    break;
                case "question":
                    imageView.setBackgroundColor(resources.getColor(R.color.apx_color_white));
                    Drawable d = resources.getDrawable(R.drawable.apx_ic_question);
                    // Sizes the image view to the question drawable's intrinsic size so it is not
                    // stretched to the layout's size.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = d.getIntrinsicWidth();
                    layoutParams.height = d.getIntrinsicHeight();
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAdjustViewBounds(true);
                    imageView.setBackground(d);
                    break;
                case "survey_icon":
                    imageView.setBackgroundResource(R.drawable.apx_dialog_image);
                    break;
                // The option string is used as an asset name. If opening it ends in an
                // IOException, the image is hidden instead of left blank.
                default:
                    InputStream inputStream = null;
                    try {
                        AssetManager assets = getAssets();
                        // Opens the asset through a method of a class resolved at runtime
                        try {
                            Object[] args = {assets, option};
                            int classKey = 17 - KeyEvent.getDeadChar(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            inputStream = (InputStream) ((Class<?>) ClassResolver.resolve(classKey,
                                    (char) ((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 13714),
                                    complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1))
                                    .getMethod("InstrumentAction", AssetManager.class, String.class)
                                    .invoke(null, args);
                        } catch (Throwable th) {
                            // Reflection wraps the target's exception, so its cause is rethrown
                            // unchanged. An IOException reaches the catch below, and any other
                            // throwable leaves styleDialog.
                            Throwable cause = th.getCause();
                            throw SurveyActivity.<IOException>sneakyThrow(cause != null ? cause : th);
                        }
                        imageView.setAdjustViewBounds(true);
                        // The stream is only read here, and the finally block closes it whether or
                        // not decoding works.
                        imageView.setBackground(Drawable.createFromStream(inputStream, null));

                    } catch (IOException e) {
                        imageView.setVisibility(View.GONE);
                    } finally {
                        // inputStream stays null if the asset call threw, so only a stream that
                        // was actually opened gets closed.
                        if (inputStream != null) {
                            try {
                                inputStream.close();

                            } catch (IOException e) {
                                // Do nothing
                            }
                        }
                    }
                    break;
            }
            counterValue = (counterSeed + 21) % 128;
        } catch(Exception e) {
            throw e;
        }

    }

    @Override
    public void finish() {
        super.finish();
        SurveyUtils.setSurveyShowing(false);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    @Override
    public void onBackPressed() {
        // The default Activity behaviour finishes here, so the overridden finish has already
        // cleared the showing flag before the event is logged. Unlike no or close, backing out
        // does not update the show count.
        super.onBackPressed();
        // currentFragment names the screen once a fragment has been shown; before that the back
        // press came from the dialog.
        String where = currentFragment != null ? currentFragment.getScreenName() : "Dialog";
        Attributes attr = new Attributes();
        attr.putAttribute("survey_id", surveyId);
        attr.putAttribute("where", where);
        IxtelinSDK.logAppEvent("apx_survey_back_button_pressed", attr);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    // Rethrows any throwable unchanged; T only tells the compiler which checked type may come out
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is not checked at run time, so a checked exception passes through
        // without being wrapped. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
