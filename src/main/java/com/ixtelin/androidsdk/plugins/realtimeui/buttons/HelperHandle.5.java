package com.ixtelin.androidsdk.plugins.realtimeui.buttons;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.models.StyleSpec;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonsLayout;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for the helper view used by the real-time UI plugin.
 */
class HelperHandle {

    /**
     * Builds the content of a helper from its configs. Each setup method assigns rootView, and the
     * later layout and drawing steps work from that view.
     */
    static class BaseHelperView extends IxtelinView {
        private static int InstrumentAction = 1;
        private static int values;
        private TextView titleView;
        private TextView bodyView;
        private Paint clipPaint;
        private LinearLayout contentLayout;
        protected boolean hasSkipOrNextLink;
        protected RectF oldBounds;
        protected String direction;
        protected TextView headerText;
        protected TextView bodyText;
        protected TextView counterView;
        private final Rect anchorRect;

        /**
         * Returns false when the carousel config is null or empty, or when a left or right
         * placement has any button, progress style or divider. Only the placement case reports an
         * error. Otherwise it builds the carousel layout, calls setupViews(true) and returns true.
         */
        private boolean setupButtonsAndDots() {
            int i = values + 117;
            InstrumentAction = i % 128;
            int i1 = i % 2;
            JSONObject buttonsConfig = ref.getCarouselConfig();
            // An absent or empty config fails quietly, with no reportError, so the caller can fall
            // back to another layout.
            if (buttonsConfig == null || buttonsConfig.length() < 1) {
                int i2 = InstrumentAction + 25;
                values = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
            StyleSpec mTStyle = ref.getPrevButton();
            StyleSpec subMStyle = ref.getNextButton();
            StyleSpec progressColor = ref.getProgress();
            boolean hasDivider = buttonsConfig.optBoolean("has_divider", true);
            // Buttons, dots and the divider are not supported for left or right placements
            if ((placement != Placement.LEFT && placement != Placement.RIGHT)
                    || (mTStyle == null && subMStyle == null && progressColor == null && !hasDivider)) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_carousal_layout, this, false);
                LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(R.id.apx_ob_layout);
                ImageView imageView = (ImageView) buttonsLayout.findViewById(R.id.apx_onboarding_icon);
                LinearLayout messageLayout = (LinearLayout) buttonsLayout.findViewById(R.id.apx_msg_layout);
                setupImageRow(buttonsLayout, buttonsConfig.optString("m_temp", "top_i"), imageView,
                        buttonsConfig.optJSONArray("i_margins"));
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. With fixed_width the root stretches
                // to the parent's width.
                int width = buttonsConfig.optBoolean("fixed_width", false) ? -1 : -2;
                String mMessagePosition = buttonsConfig.optString("m_pos", "center");
                ViewGroup.MarginLayoutParams newParams = new LinearLayout.LayoutParams(width, -2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                // An m_pos other than these three leaves the gravity unset, so the message layout
                // keeps its default placement.
                switch (mMessagePosition) {
                    case "center":
                        params.gravity = Gravity.CENTER;
                        break;
                    case "left":
                        params.gravity = Gravity.START;
                        break;
                    case "right":
                        params.gravity = Gravity.END;
                        break;
                }
                messageLayout.setLayoutParams(params);
                // These four values go to setMargins as given. The divider and dot margins go
                // through dpToPx instead. If fewer than four ints are present, setMargins is
                // skipped and the margins stay zero.
                JSONArray marginsArray = readMargins();
                try {
                    newParams.setMargins(marginsArray.getInt(0), marginsArray.getInt(1), marginsArray.getInt(2),
                            marginsArray.getInt(3));
                } catch (JSONException e) {
                }
                rootView.setLayoutParams(newParams);
                View dividerView = rootView.findViewById(R.id.apx_divider);
                if (hasDivider) {
                    // Defaults are a 3dp tall divider and a width of 0, which becomes WRAP_CONTENT
                    // below.
                    int dividerHeight = buttonsConfig.optInt("divider_height", 3);
                    int dividerWidth = buttonsConfig.optInt("divider_width", 0);
                    String dividerColor = buttonsConfig.optString("divider_color", "#000000");
                    GradientDrawable dividerShape = new GradientDrawable();
                    try {
                        dividerShape.setColor(Color.parseColor(dividerColor));
                    } catch (IllegalArgumentException e) {
                        dividerShape.setColor(Color.parseColor("#000000"));
                    }
                    dividerView.setBackground(dividerShape);
                    // The height of 3 here is a placeholder that the dp conversion on the next
                    // line always overwrites.
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-2, 3);
                    dividerParams.height = dpToPx((float) dividerHeight);
                    int widthPx = dpToPx((float) dividerWidth);
                    // A zero or negative width falls back to WRAP_CONTENT.
                    if (widthPx > 0) {
                        int i5 = values + 37;
                        InstrumentAction = i5 % 128;
                        int i6 = i5 % 2;
                    } else {
                        widthPx = -2;
                    }
                    dividerParams.width = widthPx;
                    if (buttonsConfig.has("divider_margins")) {
                        JSONArray margins = buttonsConfig.optJSONArray("divider_margins");
                        if (margins != null) {
                            try {
                                // All four ints are read before setMargins runs. A single bad
                                // entry therefore leaves every divider margin at zero rather than
                                // setting some of them.
                                dividerParams.setMargins(dpToPx((float) margins.getInt(0)),
                                        dpToPx((float) margins.getInt(1)), dpToPx((float) margins.getInt(2)),
                                        dpToPx((float) margins.getInt(3)));
                            } catch (JSONException e) {
                            }
                        }
                    }
                    dividerView.setVisibility(View.VISIBLE);
                    dividerView.setLayoutParams(dividerParams);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
                RelativeLayout counterLayout = (RelativeLayout) rootView.findViewById(R.id.apx_button_dots_layout);
                headerText = (TextView) counterLayout.findViewById(R.id.apx_prev_button);
                bodyText = (TextView) counterLayout.findViewById(R.id.apx_next_button);
                LinearLayout counterliLayout = (LinearLayout) counterLayout.findViewById(R.id.apx_numbers_dots_layout);
                counterView = (TextView) counterliLayout.findViewById(R.id.apx_counter_view);
                // All three controls start hidden, and each is shown again below only when its
                // style is present.
                headerText.setVisibility(View.GONE);
                bodyText.setVisibility(View.GONE);
                counterView.setVisibility(View.GONE);
                // The row is made visible when the counter flag is set together with a progress
                // style, or when either button style exists. In any other case it keeps the
                // visibility it was inflated with.
                showControls: {
                    if (buttonsConfig.optBoolean("counter")) {
                        int i5 = InstrumentAction + 115;
                        values = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = 69 / 0;
                        }
                        if (progressColor != null) {
                            counterLayout.setVisibility(View.VISIBLE);
                            break showControls;
                        }
                    }
                    if (mTStyle != null || subMStyle != null) {
                        counterLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The previous button hides this step and the next button advances. Both report
                // "button_click" as the reason.
                if (mTStyle != null) {
                    headerText.setVisibility(View.VISIBLE);
                    styleText(headerText, ref.getPrevButton(), false);
                    headerText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseHelperView.this.hideWithReason("button_click");
                        }
                    });
                }
                if (subMStyle != null) {
                    bodyText.setVisibility(View.VISIBLE);
                    styleText(bodyText, ref.getNextButton(), true);
                    bodyText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseHelperView.this.showNext("button_click");
                        }
                    });
                }
                if (progressColor != null) {
                    if (buttonsConfig.optBoolean("dots")) {
                        String inActiveDotColor = buttonsConfig.optString("d_icolor", "#FFFFFF");
                        String activeDotColor = buttonsConfig.optString("d_acolor", "#87CEEB");
                        LinearLayout dotsLayout = (LinearLayout) counterliLayout.findViewById(R.id.apx_dots_layout);
                        JSONArray dotPadding = progressColor.getMargins();
                        // Without usable margins from the progress style, the dots get 5dp on
                        // every side. A partly invalid array keeps whatever sides were already
                        // read before the failure.
                        int left2 = dpToPx(5.0f);
                        int top2 = dpToPx(5.0f);
                        int right2 = dpToPx(5.0f);
                        int bottom2 = dpToPx(5.0f);
                        if (dotPadding != null) {
                            try {
                                left2 = dpToPx((float) dotPadding.getInt(0));
                                top2 = dpToPx((float) dotPadding.getInt(1));
                                right2 = dpToPx((float) dotPadding.getInt(2));
                                bottom2 = dpToPx((float) dotPadding.getInt(3));
                            } catch (JSONException e) {
                            }
                        }
                        ViewGroup.MarginLayoutParams params5 = new LinearLayout.LayoutParams(-2, -2);
                        params5.setMargins(left2, top2, right2, bottom2);
                        dotsLayout.setLayoutParams(params5);
                        // Progress text is "<current>/<total>"
                        String dotIPosition = progressColor.getText();
                        // The current position must be a single digit followed by one separator
                        // character. For example, "2/5" gives current 2 and total 5. The text is
                        // not checked before parsing.
                        int dotLockNo = Integer.parseInt(dotIPosition.substring(2));
                        int currentDotPosition = Integer.parseInt(dotIPosition.substring(0, 1));
                        int activeDotColor1;
                        int inActiveDotColor1;
                        // If either color fails to parse, both fall back to their defaults
                        // together.
                        try {
                            activeDotColor1 = Color.parseColor(activeDotColor);
                            inActiveDotColor1 = Color.parseColor(inActiveDotColor);
                        } catch (IllegalArgumentException e) {
                            activeDotColor1 = Color.parseColor("#87CEEB");
                            inActiveDotColor1 = Color.parseColor("#FFFFFF");
                        }
                        // One oval is drawn per step, and only the one at index current-1 gets the
                        // active color. With "2/5", the second of five dots is colored. The
                        // diameter is radius*2 dp, so the default radius of 4 gives 8dp, and each
                        // dot has a dots_dist right margin that defaults to 3dp.
                        for (int i5 = 0; i5 < dotLockNo; i5++) {
                            LinearLayout dot = new LinearLayout(context);
                            float dotSize = buttonsConfig.optInt("radius", 4) * 2;
                            ViewGroup.MarginLayoutParams dp = new LinearLayout.LayoutParams(dpToPx(dotSize), dpToPx(dotSize));
                            dp.setMargins(0, 0, dpToPx((float) buttonsConfig.optInt("dots_dist", 3)), 0);
                            dot.setLayoutParams(dp);
                            GradientDrawable cr = new GradientDrawable();
                            cr.setShape(GradientDrawable.OVAL);
                            cr.setColor(i5 == currentDotPosition - 1 ? activeDotColor1 : inActiveDotColor1);
                            dot.setBackground(cr);
                            dotsLayout.addView(dot);
                        }
                    }
                    if (buttonsConfig.optBoolean("counter", false)) {
                        counterView.setVisibility(View.VISIBLE);
                        styleText(counterView, progressColor, false);
                    }
                }
                setupViews(true);
                return true;
            }
            reportError("aborting onboarding steps , this template will not support with buttons and dots for left or right positions");
            return false;
        }

        /**
         * Uses the onboarding layout when the carousel config has entries. Otherwise it uses the
         * plain helper layout with wrap-content size. Both paths end in setupViews(true).
         */
        private void setupLayout() {
            int i = values + 51;
            InstrumentAction = i % 128;
            int i1 = i % 2;
            JSONObject messageConfig = ref.getCarouselConfig();
            inflated: {
                if (messageConfig != null) {
                    int i3 = InstrumentAction + 59;
                    values = i3 % 128;
                    int i4 = i3 % 2;
                    if (messageConfig.length() > 0) {
                        rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_onboarding_layout, this, false);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                        String template = messageConfig.optString("m_temp", "top_i");
                        ImageView imageView = (ImageView) rootView.findViewById(R.id.apx_onboarding_icon);
                        LinearLayout messageLayout = (LinearLayout) rootView.findViewById(R.id.apx_msg_layout);
                        JSONArray imageMargins = messageConfig.optJSONArray("i_margins");
                        setupImageRow((LinearLayout) rootView, template, imageView, imageMargins);
                        String mMessagePosition = messageConfig.optString("m_pos", "center");
                        switch (mMessagePosition) {
                            case "center":
                                params.gravity = Gravity.CENTER;
                                break;
                            case "left":
                                params.gravity = Gravity.START;
                                break;
                            case "right":
                                int i6 = InstrumentAction + 117;
                                values = i6 % 128;
                                int i7 = i6 % 2;
                                params.gravity = Gravity.END;
                                break;
                        }
                        messageLayout.setLayoutParams(params);
                        break inflated;
                    }
                }
                // Reached when the config is null or has no keys.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
                rootView.setLayoutParams(params);
            }
            setupViews(true);
            int i3 = InstrumentAction + 65;
            values = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Builds a WebView root from the web config. A non-empty "url" takes precedence over
         * inline "data". Returns false and reports an error when the config is null or when
         * neither url nor data is present.
         */
        private boolean loadWebContent() {
            int i = InstrumentAction + 29;
            BaseHelperView.values = i % 128;
            int i1 = i % 2;
            JSONObject webConfig = ref.getWebConfig();
            String message = "Invalid or null web config";
            if (webConfig == null) {
                int counter = BaseHelperView.values;
                int i2 = counter + 43;
                InstrumentAction = i2 % 128;
                if (i2 % 2 == 0) {
                    ((Object) null).hashCode();
                }
            } else {
                try {
                    String content = webConfig.optString("url");
                    // Reset on every call so that a previous load cannot leave the flag set.
                    hasSkipOrNextLink = false;
                    boolean isUrl;
                    if (TextUtils.isEmpty(content)) {
                        content = webConfig.getString("data");
                        // Only inline HTML is scanned for ixtelin links. A page loaded by url is
                        // treated as having none.
                        hasSkipOrNextLink = content.contains("ixtelin://skip") || content.contains("ixtelin://next");
                        isUrl = false;
                    } else {
                        int i3 = InstrumentAction + 63;
                        BaseHelperView.values = i3 % 128;
                        int i4 = i3 % 2;
                        isUrl = true;
                    }
                    rootView = new LinearLayout(getContext());
                    // The root stays invisible and is not drawn until a page finishes without a
                    // reported error, so a failed load is never shown.
                    rootView.setVisibility(View.INVISIBLE);
                    rootView.setWillNotDraw(true);
                    WebView webView = new WebView(getContext());
                    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    // Remote debugging of web contents is turned on only for debuggable app
                    // builds, and only on API 19 and later where the call exists.
                    if (Build.VERSION.SDK_INT >= 19
                            && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setFitsSystemWindows(true);
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.setVerticalScrollBarEnabled(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The scale is a percentage. For example, a density of 2.0 gives 200, so one
                    // CSS pixel maps to one dp.
                    webView.setInitialScale((int) (getResources().getDisplayMetrics().density * 100.0F));
                    ((LinearLayout) rootView).addView(webView);
                    // Captures the flag as it is at this point for use inside the anonymous
                    // client.
                    final boolean skipOrNextInPage = hasSkipOrNextLink;
                    webView.setWebViewClient(new WebViewClient() {
                        // Set by onReceivedError and never cleared, so a single error keeps this
                        // page hidden.
                        private boolean loadFailed;

                        @Override
                        public void onPageFinished(WebView hWLWebView, String url) {
                            if (!loadFailed) {
                                BaseHelperView.this.rootView.setVisibility(View.VISIBLE);
                                BaseHelperView.this.rootView.setWillNotDraw(false);
                                BaseHelperView.this.rootView.invalidate();
                                // Without own navigation links, a tap anywhere on the page moves to the next step
                                if (Build.VERSION.SDK_INT >= 19 && !skipOrNextInPage
                                        && (BaseHelperView.this.direction.equals("tap") || !BaseHelperView.this.fullScreen)) {
                                    hWLWebView.evaluateJavascript("(function(){document.body.onclick=function(){window.open('apxor://next')}})();",
                                            null);
                                }
                            }
                        }

                        @Override
                        public void onReceivedError(WebView hWLWebView, WebResourceRequest request,
                                WebResourceError hWLWebViewError) {
                            loadFailed = true;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView hWLWebView, String url) {
                            if (hWLWebView != null && url != null) {
                                Uri uri = Uri.parse(url);
                                if (uri != null && uri.getScheme() != null && uri.getHost() != null
                                        && uri.getScheme().equals("ixtelin")) {
                                    switch (uri.getHost()) {
                                        case "next":
                                            if (BaseHelperView.this.direction.equals("tap") || !BaseHelperView.this.fullScreen) {
                                                BaseHelperView.this.showNext("button_click");
                                            }
                                            break;
                                        case "prev":
                                            BaseHelperView.this.hideWithReason("button_click");
                                            return true;
                                        case "skip":
                                            BaseHelperView.this.closeWithReason("button_click");
                                            return true;
                                    }
                                }
                            }
                            return true;
                        }
                    });
                    // Outside full screen, any touch on the page dismisses the helper and consumes
                    // the event.
                    if (!fullScreen) {
                        webView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                BaseHelperView.this.dismiss(false, "dismiss_outside_touch");
                                return true;
                            }
                        });
                    }
                    if (isUrl) {
                        webView.loadUrl(content);
                    } else {
                        webView.loadData(content, "text/html", "utf-8");
                        int i3 = InstrumentAction + 11;
                        BaseHelperView.values = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    clipPaint = createClipPaint();
                    // In full screen, leave room for the status bar unless the parent is already below it
                    int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int topOffset;
                    if (identifier <= 0 || !fullScreen) {
                        topOffset = 0;
                    } else {
                        topOffset = getResources().getDimensionPixelOffset(identifier);
                    }
                    // A parent whose top on screen is not 0 already sits below the status bar, so
                    // the offset is dropped.
                    if (topOffset > 0) {
                        parentView.getHitRect(anchorRect);
                        parentView.getLocationOnScreen(location);
                        anchorRect.offsetTo(location[0], location[1]);
                        if (anchorRect.top != 0) {
                            topOffset = 0;
                        }
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    // The height is the full display height in pixels, which replaces the
                    // MATCH_PARENT height set just above.
                    params.height = getResources().getDisplayMetrics().heightPixels;
                    rootView.setLayoutParams(params);
                    rootView.setY(topOffset);
                    clipPaint = createClipPaint();
                    // Unlike the other setup methods, this one attaches the root directly to
                    // parentView.
                    parentView.addView(rootView);
                    return true;
                } catch (JSONException e) {
                    // Thrown only by getString("data") when both url and data are missing.
                    SDKController.getInstance().logException("hWL", e);
                    message = "Unknown error";
                }
            }
            reportError(message);
            return false;
        }

        /**
         * Inflates the image tooltip layout and applies the title and body text and styles. The
         * icon is hidden when iconUrl is empty, and the custom buttons are wired through
         * ViewStyler.
         */
        private void setupImageTooltip() {
            int dpi = getResources().getDisplayMetrics().densityDpi;
            ViewGroup.LayoutParams mainLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_image_tooltip_helper_layout, this, false);
            rootView.setLayoutParams(mainLayoutParams);
            titleView = (TextView) rootView.findViewById(R.id.apx_title_text);
            bodyView = (TextView) rootView.findViewById(R.id.apx_helper_text);
            layoutTexts(titleView, bodyView);
            applyMargins(titleView, bodyView);
            applyTextStyle(bodyView, textStyle);
            ImageView iconView = (ImageView) rootView.findViewById(R.id.apx_icon);
            if (!TextUtils.isEmpty(iconUrl)) {
                int i = values + 91;
                InstrumentAction = i % 128;
                int i2 = i % 2;
                loadBase64Image(iconView, iconUrl);
                int i3 = InstrumentAction + 37;
                values = i3 % 128;
                int i4 = i3 % 2;
            } else {
                iconView.setVisibility(View.GONE);
            }
            ButtonsLayout mButtonsLayout = (ButtonsLayout) rootView.findViewById(R.id.apx_custom_buttons_layout);
            ViewStyler.setupButtons(textStyle, mButtonsLayout, this, actions, labelText, "right", placement, titleView,
                    bodyView);
            // The padding is 15 raw pixels on each side and is not converted from dp.
            rootView.setPadding(15, 15, 15, 15);
        }
    }
}
