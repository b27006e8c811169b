package com.ixtelin.androidsdk.plugins.realtimeui.buttons;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixtelin.androidsdk.core.ce.ARR;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ActionCallback;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ActionConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ButtonAction;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyler;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HelperHandle {

    static class ButtonsDotsView extends BaseHelperView {

        private static int oddCounter = 1;
        public static final byte[] encoded;
        private static final List<Placement> placementOrder;
        private static final List<Placement> fallbackPlacementOrder;
        private static int evenCounter;
        protected boolean hasError;
        protected Paint borderPaint;
        private TextView titleView;
        private TextView bodyView;
        private Paint clipPaint;
        private String backgroundColor;
        private double alpha;
        private View anchorView;
        private LinearLayout container;
        protected boolean highlightEnabled;
        private int duration;
        private boolean showBullets;
        private boolean hasSkipOrNextLink;
        protected boolean isDismissable;
        private final String animationType;

        private void reportError(String message) {
            // Marks the in-line slot as free and the helper as not shown before logging, so later
            // checks see the failure.
            UIManager.getInstance().setStatus("IN_LINE", false);
            isDisplayed = false;
            Logger.e("layout", message, null);
            hasError = true;
        }

        private void startAnimation() {
            // An empty type, or any dismissable helper being false, means no animation; "fade" and
            // "slide" start nothing here either.
            if (!isDismissable || animationType.isEmpty()) {
                return;
            }
            // The old animator is cancelled first so that two oscillations never run at once.
            if (animator != null) {
                animator.cancel();
            }
            // TOP and BOTTOM placements shake vertically; every other placement shakes
            // horizontally.
            int axis = (placement == Placement.TOP || placement == Placement.BOTTOM) ? 2 : 1;
            String property = axis == 1 ? View.TRANSLATION_X.getName() : View.TRANSLATION_Y.getName();
            switch (animationType) {
                case "blink":
                    setLayoutAnimation(AnimationUtils.loadLayoutAnimation(hostContext, R.anim.apx_blink_lo));
                    break;
                case "bounce":
                case "cycle":
                    // Swings between -4 and 4 pixels, reversing forever until cancelled.
                    animator = ObjectAnimator.ofFloat(this, property, -4f, 4f);
                    animator.setDuration(duration);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.start();
                    break;
                case "fade":
                case "slide":
                    break;
            }
        }

        private JSONArray readMargins() {
            JSONObject styleJson = config.getStyleJson();
            JSONArray mArray = styleJson.optJSONArray("msg_margins");
            // Defaults are in bottom, right, left, top order: 16dp bottom and left, 0 right and
            // top.
            int bottomDp = dpToPx(16f);
            int rightDp = 0;
            int leftDp = dpToPx(16f);
            int topDp = 0;
            if (mArray != null) {
                // A short array stops at the first missing index, so [4, 2] gives 4dp bottom, 2dp
                // right, then the 16dp left and 0 top defaults.
                try {
                    bottomDp = dpToPx((float) mArray.getInt(0));
                    rightDp = dpToPx((float) mArray.getInt(1));
                    leftDp = dpToPx((float) mArray.getInt(2));
                    topDp = dpToPx((float) mArray.getInt(3));
                } catch (JSONException e) {
                    // values read before the bad entry are kept
                }
            }

            // The result is in pixels, in the same bottom, right, left, top order as the input.
            JSONArray array = new JSONArray();
            array.put(bottomDp);
            array.put(rightDp);
            array.put(leftDp);
            array.put(topDp);
            return array;
        }

        private void applyBackground() {
            String path = config.getShapeDirection();
            GradientDrawable backgroundShape = new GradientDrawable();
            backgroundShape.setShape(GradientDrawable.RECTANGLE);

            switch (path) {
                case "up":
                case "down": {
                    // Up/down shapes are twice as wide as the container's measured height; the
                    // current height is kept.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(container.getMeasuredHeight() * 2, container.getHeight());
                    container.setLayoutParams(layoutParams);
                    break;
                }
                case "left":
                case "right": {
                    // Left/right shapes are a fixed 64dp wide by 128dp tall.
                    int measure = dpToPx(64f);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measure, measure * 2);
                    container.setLayoutParams(layoutParams);
                    break;
                }
                default: {
                    break;
                }
            }
            // Only "center" uses highlightAlpha; the directional shapes keep the drawable's full
            // opacity.
            if (path.equals("center")) {
                backgroundShape.setSize((int) contentRect.width(), (int) contentRect.height());
                backgroundShape.setColor(Color.parseColor(highlightColor));
                backgroundShape.setAlpha((int) (highlightAlpha * 255));

            } else {

                // The side is the larger measured dimension, so a corner radius of that size fully
                // rounds the chosen edge.
                int measuredWidth = container.getMeasuredWidth() > container.getMeasuredHeight() ? container.getMeasuredWidth() : container.getMeasuredHeight();
                backgroundShape.setSize(measuredWidth, measuredWidth);

                switch (path) {
                    case "left":
                        // Radii are four x/y pairs for top-left, top-right, bottom-right and
                        // bottom-left; "left" rounds both left corners.
                        backgroundShape.setCornerRadii(new float[]{measuredWidth, measuredWidth, 0, 0, 0, 0, measuredWidth, measuredWidth});
                        break;

                    case "right":
                        backgroundShape.setCornerRadii(new float[]{0, 0, measuredWidth, measuredWidth, measuredWidth, measuredWidth, 0, 0});
                        break;

                    case "up":
                        backgroundShape.setCornerRadii(new float[]{measuredWidth, measuredWidth, measuredWidth, measuredWidth, 0, 0, 0, 0});
                        break;

                    case "down":
                        backgroundShape.setCornerRadii(new float[]{0, 0, 0, 0, measuredWidth, measuredWidth, measuredWidth, measuredWidth});
                        break;

                }

                // Directional shapes also get a movement animation; "center" stays still.
                Animation shake = ViewStyler.createDirectionAnimation(container, path);
                container.setAnimation(shake);
                shake.start();
                backgroundShape.setColor(Color.parseColor(highlightColor));
            }
            container.setBackground(backgroundShape);
        }

        private Paint createFillPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor(backgroundColor));
            // Alpha runs from 0 to 1 and is scaled to 0-255, so 0.5 gives 127.
            paint.setAlpha((int) (alpha * 255));
            return paint;
        }

        private void buildButtons() {

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonsView = LayoutInflater.from(getContext()).inflate(R.layout.apx_buttons_helper_layout, this, false);
            final int padding_2 = dpToPx(8f);
            buttonsView.setPadding(padding_2, padding_2, padding_2, padding_2);
            buttonsView.setLayoutParams(layoutParams);

            // With no actions the container stays empty, but it still gets its padding.
            int len = actions.size();
            if (len > 0) {
                int margin = dpToPx(8f);
                for (int o = 0; o < len; o++) {
                    final ButtonAction action = actions.get(o);
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.apx_button_layout, null, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int last = len - 1;
                    // With one button: top margin is 8dp (16dp under BOTTOM) and bottom is 12dp.
                    // With several: all sides are 8dp and the last bottom is 12dp. Earlier buttons
                    // have bottom 0, and the first has top 16dp under BOTTOM.
                    if (o >= last && len != 1) {
                        // the last of several buttons gets extra space below it
                        if (o == last) {
                            params.setMargins(margin, margin, margin, (int) (margin * 1.5));
                        }
                    } else {
                        int topMargin = (placement.equals(Placement.BOTTOM) && o == 0) ? margin * 2 : margin;
                        int bottomMargin = len == 1 ? (int) (margin * 1.5) : 0;
                        params.setMargins(margin, topMargin, margin, bottomMargin);
                    }
                    layout.setMinimumWidth(100);
                    layout.setLayoutParams(params);
                    // These fields are reused for every button, so after the loop they refer to
                    // the last button's views.
                    titleView = (TextView) layout.findViewById(R.id.apx_title_text);
                    bodyView = (TextView) layout.findViewById(R.id.apx_helper_text);
                    titleSpec = action.getTitle();
                    bodySpec = action.getBody();
                    if (!(titleSpec.getText().equals(""))) {
                        hasTitle = true;
                        titleText = titleSpec.getText();
                    } else {
                        // An empty title hides its view, and null is passed on so that layoutTexts
                        // and applyMargins skip it.
                        hasTitle = false;
                        titleView.setVisibility(View.GONE);
                        titleView = null;
                    }
                    if (bodySpec != null) {
                        if (!(bodySpec.getText().equals(""))) {
                            hasBody = true;
                            bodyText = bodySpec.getText();
                        } else {
                            hasBody = false;
                            bodyView.setVisibility(View.GONE);
                            bodyView = null;
                        }
                    } else {
                        hasBody = false;
                        bodyView.setVisibility(View.GONE);
                        bodyView = null;
                    }

                    layoutTexts(titleView, bodyView);
                    applyMargins(titleView, bodyView);
                    layout.setVisibility(action.getVisibility());
                    GradientDrawable buttonBoxShape = (GradientDrawable) getResources().getDrawable(R.drawable.apx_border);
                    buttonBoxShape.setColor(action.getBackgroundColor());
                    layout.setBackground(buttonBoxShape);
                    if (!action.getImage().equals("")) {
                        ImageView imageView = (ImageView) layout.findViewById(R.id.apx_button_image);
                        loadBase64Image(imageView, action.getImage());
                    }
                    layout.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionConfig actionConfig = action.getActionConfig();
                                    if (v != null && actionConfig != null) {
                                        ViewStyler.handleAction(true, messageId, messageName, action.getTitle().getText(),
                                                targetView != null ? targetView.getContext() : v.getContext(), actionConfig,
                                                new ActionCallback() {
                                            @Override
                                            public void onComplete() {
                                                ButtonsDotsView.this.onActionComplete();
                                            }
                                        });
                                    }
                                }
                            });
                    ((ViewGroup) buttonsView).addView(layout);
                }
            }

            // This replaces the 8dp padding set before the loop with 15 raw pixels.
            buttonsView.setPadding(15, 15, 15, 15);
        }

        private void prepareOverlay() {
            if (showOverlay) {
                final Paint fillPaint = createFillPaint();
                clipPaint = fillPaint;
                getLatestPositionOfTargetView();
                resolveAnchor();
                View view = anchorView;
                // A separate anchor's hit rect is in its parent's coordinates; unless positioning
                // is relative it is moved to the anchor's screen location.
                if (view != targetView) {
                    view.getHitRect(targetRect);
                    if (!positionRelative) {
                        anchorView.getLocationOnScreen(location);
                        targetRect.offsetTo(location[0], location[1]);
                    }
                }
                // In position mode 1 the target is shifted left by the left inset before the
                // bounds are clamped.
                if (positionMode == 1 && insetRect.left > 0) {
                    targetRect.left -= insetRect.left;
                }
                keepInsideBounds(config.getBoundsInset());
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                // CLEAR erases whatever it draws over, so this paint cuts the target area out of
                // the overlay instead of painting it.
                borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                borderPaint.setColor(Color.WHITE);
                // With an overlay shown the helper is not dismissable, and startAnimation then
                // does nothing.
                isDismissable = false;
            }
        }

        private void resolveAnchor() {
            // The target is the anchor unless a non-blank anchor id resolves to a view.
            anchorView = targetView;
            String anchorId = config.getAnchorId();
            String anchorPath = config.getAnchorPath();
            if (TextUtils.isEmpty(anchorId.trim())) {
                return;
            }
            // If the lookup throws or finds nothing, pair.first is null and the target stays the
            // anchor.
            Pair pair = new Pair<>(null, null);
            try {
                pair = ARR.find(findAnchor(config, anchorId, anchorPath));
            } catch (Exception e) {
                Logger.e("layout", e.getMessage(), null);
            }
            Object first = pair.first;
            anchorView = first != null ? (View) first : targetView;
        }

        private static String readEncoded(short length, short entLength, int endLength) {
            byte[] valueBytes = encoded;
            byte[] result = new byte[16 - endLength * 4];
            int index = 0;
            int key = 4 - entLength * 3;
            // Each output byte is the running sum of the start value and the table entries read so
            // far.
            int current = length * 4 + 99;

            if (valueBytes == null) {
                current += key;
                key++;
            }

            while (true) {
                result[index] = (byte) (current);
                index++;
                if (index == result.length) {
                    break;
                }
                byte cur = valueBytes[key];
                current += cur;

                key++;
            }
            // The hibyte form maps each byte to a char with a zero high byte, so no charset is
            // involved.
            return new String(result, 0);
        }
    }
}
