/*
 * Binds one inbox message to a row layout: the constructor looks up every child view once, and
 * bind fills those views from the message and the first entry of its content list. bind sets texts
 * and colors first, then shows up to three action buttons built from a JSON array, then makes at
 * most one media view visible according to the message's layout code ("l" or "p") and the kind of
 * content. After that it sizes the progress frame from the display metrics and loads the icon.
 * Button and whole-row clicks go to InboxButtonClickListener and are attached only when
 * getFragment() returns a fragment. Every color arrives as a string passed to Color.parseColor.
 */
package o;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps up and separates the view and row data handling for message list
 */
class InboxMessageViewHolder extends BaseInboxViewHolder {

    /**
     * The views declared here are private to this holder; the media and frame views that bind also
     * uses are inherited fields that the constructor fills in as well.
     */
    private final RelativeLayout clickLayout;
    private final TextView titleView;
    private final TextView messageView;
    private final Button ctaButton1;
    private final Button ctaButton2;
    private final Button ctaButton3;
    private final LinearLayout ctaLayout;
    private final ImageView iconImage;
    private final TextView timestampView;

    InboxMessageViewHolder(View v) {
        super(v);
        // Tagging the row view with this holder means getTag() on that view returns this object.
        v.setTag(this);
        titleView = v.findViewById(R.id.messageTitle);
        messageView = v.findViewById(R.id.messageText);
        // mediaImage, iconMessageFrame, squareMediaImage, iconProgressFrame and mediaLayout are
        // not declared in this class; they are inherited fields assigned here.
        mediaImage = v.findViewById(R.id.media_image);
        iconImage = v.findViewById(R.id.image_icon);
        timestampView = v.findViewById(R.id.timestamp);
        ctaButton1 = v.findViewById(R.id.cta_button_1);
        ctaButton2 = v.findViewById(R.id.cta_button_2);
        ctaButton3 = v.findViewById(R.id.cta_button_3);
        iconMessageFrame = v.findViewById(R.id.icon_message_frame_layout);
        squareMediaImage = v.findViewById(R.id.square_media_image);
        clickLayout = v.findViewById(R.id.click_relative_layout);
        ctaLayout = v.findViewById(R.id.cta_linear_layout);
        iconProgressFrame = v.findViewById(R.id.icon_progress_frame_layout);
        mediaLayout = v.findViewById(R.id.media_layout);
    }

    @Override
    void bind(final CTInboxMessage msg, final CTInboxListViewFragment fragment, final int position) {
        // The base bind runs first, and getFragment() is read after it; when that returns null, no
        // click listener is attached anywhere in this method.
        super.bind(msg, fragment, position);

        final CTInboxListViewFragment currentFragment = getFragment();

        // Only the first entry of msg.InstrumentAction() is used; every text, color, action and
        // media choice below comes from this one entry.
        CTInboxMessageContent content = msg.InstrumentAction().get(0);

        titleView.setText(content.ag$a());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing in this method catches it, so a single bad color string stops the rest of bind.
        titleView.setTextColor(Color.parseColor(content.HaptikSDK$b()));
        messageView.setText(content.HaptikSDK$a());
        messageView.setTextColor(Color.parseColor(content.ah$a()));
        // The row background and, further down, both media image backgrounds all take the color
        // string from msg.$values().
        clickLayout.setBackgroundColor(Color.parseColor(msg.$values()));
        String timestamp = formatTimestamp(msg.values());
        timestampView.setText(timestamp);
        // The timestamp uses the same color string as the title, content.HaptikSDK$b().
        timestampView.setTextColor(Color.parseColor(content.HaptikSDK$b()));

        // Both outcomes set the visibility explicitly: the indicator is hidden when
        // msg.HaptikSDK$b() is true and shown when it is false, so no earlier setting carries
        // over.
        if (msg.HaptikSDK$b()) {
            unreadIndicator.setVisibility(View.GONE);
        } else {
            unreadIndicator.setVisibility(View.VISIBLE);
        }

        // The icon message frame is hidden on every bind, whatever the content.
        iconMessageFrame.setVisibility(View.GONE);

        final JSONArray actions = content.$values();

        // A null action array hides the whole button strip. A non-null array shows the strip even
        // when its length matches none of the cases below.
        if (actions != null) {
            ctaLayout.setVisibility(View.VISIBLE);
            // one, two or three actions, each shown on its own button
            int buttonNo = actions.length();
            // Lengths of 0 or above 3 match no case, so the strip stays visible while the buttons
            // keep whatever visibility, text and listeners they already had. In each case a button
            // takes its text from content.$values(action), its text color from
            // content.valueOf(action) and its background from content.values(action).
            switch (buttonNo) {
                case 3: {
                    try {
                        final JSONObject action1 = actions.getJSONObject(0);
                        ctaButton1.setVisibility(View.VISIBLE);
                        ctaButton1.setText(content.$values(action1));
                        ctaButton1.setTextColor(Color.parseColor(content.valueOf(action1)));
                        ctaButton1.setBackgroundColor(Color.parseColor(content.values(action1)));
                        final JSONObject action2 = actions.getJSONObject(1);
                        ctaButton2.setVisibility(View.VISIBLE);
                        ctaButton2.setText(content.$values(action2));
                        ctaButton2.setTextColor(Color.parseColor(content.valueOf(action2)));
                        ctaButton2.setBackgroundColor(Color.parseColor(content.values(action2)));
                        final JSONObject action3 = actions.getJSONObject(2);
                        ctaButton3.setVisibility(View.VISIBLE);
                        ctaButton3.setText(content.$values(action3));
                        ctaButton3.setTextColor(Color.parseColor(content.valueOf(action3)));
                        ctaButton3.setBackgroundColor(Color.parseColor(content.values(action3)));

                        // Listeners are attached only after all three buttons have been styled. If
                        // getJSONObject fails at index 2, for example, buttons 1 and 2 are already
                        // visible and styled, but none of the three gets a new listener. Each
                        // listener receives the position, the message, the button's current text
                        // and its action object, with false as the last argument.
                        if (currentFragment != null) {
                            ctaButton1.setOnClickListener(new InboxButtonClickListener(position, msg, ctaButton1.getText().toString(), action1, currentFragment, false));
                            ctaButton2.setOnClickListener(new InboxButtonClickListener(position, msg, ctaButton2.getText().toString(), action2, currentFragment, false));
                            ctaButton3.setOnClickListener(new InboxButtonClickListener(position, msg, ctaButton3.getText().toString(), action3, currentFragment, false));
                        }
                    } catch (JSONException e) {
                        // The exception message is fetched but not used, and
                        // ErrorReporter.report() is called with no details; the switch then
                        // breaks, keeping whatever was set before the failure.
                        e.getLocalizedMessage();
                        ErrorReporter.report();
                    }
                    break;
                }
                case 2: {
                    try {
                        final JSONObject action1 = actions.getJSONObject(0);
                        ctaButton1.setVisibility(View.VISIBLE);
                        ctaButton1.setText(content.$values(action1));
                        ctaButton1.setTextColor(Color.parseColor(content.valueOf(action1)));
                        ctaButton1.setBackgroundColor(Color.parseColor(content.values(action1)));
                        final JSONObject action2 = actions.getJSONObject(1);
                        ctaButton2.setVisibility(View.VISIBLE);
                        ctaButton2.setText(content.$values(action2));
                        ctaButton2.setTextColor(Color.parseColor(content.valueOf(action2)));
                        ctaButton2.setBackgroundColor(Color.parseColor(content.values(action2)));

                        // All three buttons are handed to layoutButtonsForTwo after the first two
                        // are styled; button 3 is not styled or given a listener directly in this
                        // case.
                        layoutButtonsForTwo(ctaButton1, ctaButton2, ctaButton3);

                        if (currentFragment != null) {
                            ctaButton1.setOnClickListener(new InboxButtonClickListener(position, msg, ctaButton1.getText().toString(), action1, currentFragment, false));
                            ctaButton2.setOnClickListener(new InboxButtonClickListener(position, msg, ctaButton2.getText().toString(), action2, currentFragment, false));
                        }
                    } catch (JSONException e) {
                        e.getLocalizedMessage();
                        ErrorReporter.report();
                    }
                    break;
                }
                case 1: {
                    try {
                        final JSONObject action1 = actions.getJSONObject(0);
                        ctaButton1.setVisibility(View.VISIBLE);
                        ctaButton1.setText(content.$values(action1));
                        ctaButton1.setTextColor(Color.parseColor(content.valueOf(action1)));
                        ctaButton1.setBackgroundColor(Color.parseColor(content.values(action1)));

                        // Only button 1 is styled here, but all three buttons are still passed to
                        // layoutButtonsForOne.
                        layoutButtonsForOne(ctaButton1, ctaButton2, ctaButton3);

                        if (currentFragment != null) {
                            ctaButton1.setOnClickListener(new InboxButtonClickListener(position, msg, ctaButton1.getText().toString(), action1, currentFragment, false));
                        }
                    } catch (JSONException e) {
                        e.getLocalizedMessage();
                        ErrorReporter.report();
                    }
                    break;
                }
            }
        } else {
            ctaLayout.setVisibility(View.GONE);
        }

        // Every media view is reset to hidden before the switch, so at most one branch shows media
        // again; if no branch matches, the row shows no media.
        mediaImage.setVisibility(View.GONE);
        mediaImage.setBackgroundColor(Color.parseColor(msg.$values()));
        squareMediaImage.setVisibility(View.GONE);
        squareMediaImage.setBackgroundColor(Color.parseColor(msg.$values()));
        mediaLayout.setVisibility(View.GONE);
        iconProgressFrame.setVisibility(View.GONE);

        // A NoClassDefFoundError raised by anything the loading code needs is reported and
        // swallowed, so the sizing, bindMessageAction and the row listener below still run.
        try {
            // "l" uses the wide media image, "p" the square one
            switch (msg.HaptikSDK$a()) {
                case "l":
                    if (content.HaptikSDK$c()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        mediaImage.setVisibility(View.VISIBLE);
                        mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // If the Glide chain with ImageOptions throws NoSuchMethodError, the error
                        // is reported and the chain is run again without the ImageOptions step, so
                        // the view gets no placeholder or error image.
                        try {
                            Glide.valueOf(mediaImage.getContext())
                                    .Instrument(content.values())
                                    .valueOf(new ImageOptions()
                                            .placeholder(ResourceUtils.getIdentifier(context, "ct_image"))
                                            .error(ResourceUtils.getIdentifier(context, "ct_image")))
                                    .values(mediaImage);
                        } catch (NoSuchMethodError ex) {
                            ErrorReporter.report();
                            Glide.valueOf(mediaImage.getContext())
                                    .Instrument(content.values())
                                    .values(mediaImage);
                        }
                    } else if (content.HaptikSDK$e()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        mediaImage.setVisibility(View.VISIBLE);
                        // This branch uses FIT_CENTER instead of CENTER_CROP and adds the ag$a()
                        // step before passing content.values(). It retries the same way without
                        // ImageOptions on NoSuchMethodError.
                        mediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        try {
                            Glide.valueOf(mediaImage.getContext())
                                    .ag$a()
                                    .values(content.values())
                                    .valueOf(new ImageOptions()
                                            .placeholder(ResourceUtils.getIdentifier(context, "ct_image"))
                                            .error(ResourceUtils.getIdentifier(context, "ct_image")))
                                    .values(mediaImage);
                        } catch (NoSuchMethodError ex) {
                            ErrorReporter.report();
                            Glide.valueOf(mediaImage.getContext())
                                    .ag$a()
                                    .values(content.values())
                                    .values(mediaImage);
                        }
                    } else if (content.HaptikSDK$d()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        // A non-empty content.ah$b() goes to Glide with ct_video_1 as both
                        // placeholder and error image; an empty one falls back to loading the
                        // ct_video_1 resource itself.
                        if (!content.ah$b().isEmpty()) {
                            mediaImage.setVisibility(View.VISIBLE);
                            mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            try {
                                Glide.valueOf(mediaImage.getContext())
                                        .Instrument(content.ah$b())
                                        .valueOf(new ImageOptions()
                                                .placeholder(ResourceUtils.getIdentifier(context, "ct_video_1"))
                                                .error(ResourceUtils.getIdentifier(context, "ct_video_1")))
                                        .values(mediaImage);
                            } catch (NoSuchMethodError ex) {
                                ErrorReporter.report();
                                Glide.valueOf(mediaImage.getContext()).Instrument(content.ah$b()).values(mediaImage);
                            }
                        } else {
                            mediaLayout.setVisibility(View.VISIBLE);
                            mediaImage.setVisibility(View.VISIBLE);
                            mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            int resId = ResourceUtils.getIdentifier(context, "ct_video_1");
                            // A resource id of -1 skips the Glide call, so the image view stays
                            // visible with no new request made for it.
                            if (resId != -1)
                                Glide.valueOf(mediaImage.getContext()).Instrument(resId).values(mediaImage);
                        }
                    } else if (content.invoke()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        mediaImage.setVisibility(View.VISIBLE);
                        mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // getPlaceholderColor() replaces the msg.$values() background that was set
                        // before the switch, and the ct_audio resource is requested in place of a
                        // URL.
                        mediaImage.setBackgroundColor(getPlaceholderColor());
                        int resId = ResourceUtils.getIdentifier(context, "ct_audio");
                        if (resId != -1)
                            Glide.valueOf(mediaImage.getContext()).Instrument(resId).values(mediaImage);
                    }
                    break;

                case "p":
                    if (content.HaptikSDK$c()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        squareMediaImage.setVisibility(View.VISIBLE);
                        squareMediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try {
                            Glide.valueOf(squareMediaImage.getContext())
                                    .Instrument(content.values())
                                    .valueOf(new ImageOptions()
                                            .placeholder(ResourceUtils.getIdentifier(context, "ct_image"))
                                            .error(ResourceUtils.getIdentifier(context, "ct_image")))
                                    .values(squareMediaImage);
                        } catch (NoSuchMethodError ex) {
                            ErrorReporter.report();
                            Glide.valueOf(squareMediaImage.getContext())
                                    .Instrument(content.values())
                                    .values(squareMediaImage);
                        }
                    } else if (content.HaptikSDK$e()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        squareMediaImage.setVisibility(View.VISIBLE);
                        squareMediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        try {
                            Glide.valueOf(squareMediaImage.getContext())
                                    .ag$a()
                                    .values(content.values())
                                    .valueOf(new ImageOptions()
                                            .placeholder(ResourceUtils.getIdentifier(context, "ct_image"))
                                            .error(ResourceUtils.getIdentifier(context, "ct_image")))
                                    .values(squareMediaImage);
                        } catch (NoSuchMethodError ex) {
                            ErrorReporter.report();
                            Glide.valueOf(squareMediaImage.getContext())
                                    .ag$a()
                                    .values(content.values())
                                    .values(squareMediaImage);
                        }
                    } else if (content.HaptikSDK$d()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        if (!content.ah$b().isEmpty()) {
                            squareMediaImage.setVisibility(View.VISIBLE);
                            // Configuration.ORIENTATION_LANDSCAPE is 2, the same value tested in
                            // the sizing below: in landscape the square image is cropped, and in
                            // any other orientation it is fitted whole.
                            if (CTInboxActivity.valueOf == 2) {
                                squareMediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                squareMediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            try {
                                ErrorReporter.report();
                                Glide.valueOf(squareMediaImage.getContext())
                                        .Instrument(content.ah$b())
                                        .valueOf(new ImageOptions()
                                                .placeholder(ResourceUtils.getIdentifier(context, "ct_video_1"))
                                                .error(ResourceUtils.getIdentifier(context, "ct_video_1")))
                                        .values(squareMediaImage);
                            } catch (NoSuchMethodError ex) {
                                Glide.valueOf(squareMediaImage.getContext()).Instrument(content.ah$b()).values(squareMediaImage);
                            }
                        } else {
                            mediaLayout.setVisibility(View.VISIBLE);
                            squareMediaImage.setVisibility(View.VISIBLE);
                            if (CTInboxActivity.valueOf == 2) {
                                squareMediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                squareMediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            squareMediaImage.setBackgroundColor(getPlaceholderColor());
                            int resId = ResourceUtils.getIdentifier(context, "ct_video_1");
                            if (resId != -1)
                                Glide.valueOf(squareMediaImage.getContext()).Instrument(resId).values(squareMediaImage);
                        }
                    } else if (content.invoke()) {
                        mediaLayout.setVisibility(View.VISIBLE);
                        squareMediaImage.setVisibility(View.VISIBLE);
                        // Unlike the wide layout's audio case, the square audio case uses
                        // FIT_CENTER.
                        squareMediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        squareMediaImage.setBackgroundColor(getPlaceholderColor());
                        int resId = ResourceUtils.getIdentifier(context, "ct_audio");
                        if (resId != -1)
                            Glide.valueOf(squareMediaImage.getContext()).Instrument(resId).values(squareMediaImage);
                    }
                    break;
            }
        } catch (NoClassDefFoundError e) {
            ErrorReporter.report();
        }

        // The progress frame is sized from the display. In landscape it takes half the height and
        // half the width, so a 2400x1080 display gives 1200x540. In portrait it takes the full
        // width; for "l" the height is 0.5625 (9/16) of that, so a width of 1080 gives
        // Math.round(607.5f) = 608, and otherwise it is square.
        int reqWidth;
        int reqHeight;
        Resources r = context.getResources();

        if (CTInboxActivity.valueOf == Configuration.ORIENTATION_LANDSCAPE) {
            reqHeight = r.getDisplayMetrics().heightPixels / 2;
            reqWidth = r.getDisplayMetrics().widthPixels / 2;
        } else {
            reqWidth = r.getDisplayMetrics().widthPixels;
            // This test ignores case, unlike the switch above, so a code of "L" gets the 9/16
            // height even though no media view was shown.
            reqHeight = msg.HaptikSDK$a().equalsIgnoreCase("l") ? Math.round(0.5625f * reqWidth) : reqWidth;
        }

        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(reqWidth, reqHeight);
        iconProgressFrame.setLayoutParams(flp);

        bindMessageAction(msg, position);

        try {
            // The icon is shown only when content.valueOf() is non-empty and uses the same
            // NoSuchMethodError retry as the media loads; an empty value hides it. A
            // NoClassDefFoundError is reported and does not stop the row listener below.
            if (!content.valueOf().isEmpty()) {
                iconImage.setVisibility(View.VISIBLE);
                try {
                    Glide.valueOf(iconImage.getContext())
                            .Instrument(content.valueOf())
                            .valueOf(new ImageOptions()
                                    .placeholder(ResourceUtils.getIdentifier(context, "ct_image"))
                                    .error(ResourceUtils.getIdentifier(context, "ct_image")))
                            .values(iconImage);
                } catch (NoSuchMethodError ex) {
                    ErrorReporter.report();
                    Glide.valueOf(iconImage.getContext())
                            .Instrument(content.valueOf())
                            .values(iconImage);
                }
            } else {
                iconImage.setVisibility(View.GONE);
            }
        } catch (NoClassDefFoundError e) {
            ErrorReporter.report();
        }

        if (currentFragment != null) {
            // The whole-row listener passes null for both text and action and true as the last
            // argument, where the button listeners pass false.
            clickLayout.setOnClickListener(new InboxButtonClickListener(position, msg, null, null, currentFragment, true));
        }
    }
}
