package com.ixtelin.androidsdk.plugins.realtimeui.buttons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionSpec;
import com.ixtelin.androidsdk.plugins.realtimeui.models.StyleSpec;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyler;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class HelperHandle extends Object {


    /**
     * Tooltip view that lays out an optional image, a title and a description,
     * and positions itself relative to an anchor within the screen bounds.
     */
    static class ButtonsDotsView extends BaseHelperView {

        private static long stamp;

        // Counters shared by the members of this class.
        private static int guardSeed = 1;
        private static int guardState;

        /**
         * Inset applied on each side of the content bounds when checking
         * whether they fit inside the screen bounds.
         */
        private int arrowSize;

        /**
         * The LinearLayout host container of the tooltip's content.
         */
        private LinearLayout container;

        /**
         * Bounds of the tooltip content, shifted to keep it on screen.
         */
        private final Rect contentPadding;

        static void initStamp() {
            stamp = 8224722293524917311L;
        }

        /**
         * Shifts the content bounds horizontally back onto the screen and
         * moves them down so that their top is at least {@code margin}.
         */
        private void keepInsideBounds(int margin) {
            // Only acts when the bounds, shrunk by arrowSize on every side, stick out of the
            // screen; the shift itself moves the full, unshrunk bounds.
            if (!screenBounds.contains(
                    contentPadding.left + arrowSize, contentPadding.top + arrowSize,
                    contentPadding.right - arrowSize, contentPadding.bottom - arrowSize)) {
                // right overflow
                if (contentPadding.right > screenBounds.right) {
                    // Right overflow is checked first, so bounds wider than the screen are only
                    // aligned to the right edge. Example: right 1100 on a 1080 screen shifts
                    // everything 20 px left.
                    contentPadding.offset(screenBounds.right - contentPadding.right, 0);
                } else if (contentPadding.left < screenBounds.left) { // left overflow
                    // Moves the left edge to x = 0, not to screenBounds.left.
                    contentPadding.offset(-contentPadding.left, 0);
                }


                // top overflow
                if (contentPadding.top < margin)
                    contentPadding.offset(0, margin - contentPadding.top);
            }
        }

        /**
         * Shows a base64 encoded image; hides the view if decoding fails.
         */
        private void loadBase64Image(ImageView view, String base64) {
            // Empty input or bytes that do not decode to a bitmap leave the view's visibility
            // unchanged. Only a thrown exception, such as invalid base64, hides it.
            try {
                if (!TextUtils.isEmpty(base64)) {
                    byte[] bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bmp != null) {
                        view.setImageBitmap(bmp);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                view.setVisibility(View.GONE);
            }
        }

        private void setupImageRow(LinearLayout contentLayout, String imgPos, ImageView imageView, JSONArray imgMargins) {
            // Any other imgPos value keeps the current orientation. A null imgPos throws.
            if (imgPos.equals("left_i")) {
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else if (imgPos.equals("top_i")) {
                contentLayout.setOrientation(LinearLayout.VERTICAL);
            }

            // A file image is looked up only for the default or an empty image key; any other key
            // leaves the image view untouched.
            if (defaultImageKey.equals(config.getImageKey()) || config.getImageKey().isEmpty()) {
                String imgName = "apx_onboarding_" + helperId + "_img_" + config.getImageIndex() + ".png";
                Bitmap bitmap;
                String path = SDKController.getInstance().getFilesDirPath() + imgName;
                bitmap = BitmapFactory.decodeFile(path);
                // The view is hidden first, so a missing or unreadable file leaves no image.
                imageView.setVisibility(View.GONE);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // The image is a fixed 60 dp square.
                    int dim = dpToPx(60);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(dim, dim);
                    imageLayoutParams.gravity = Gravity.CENTER;
                    if (imgMargins != null) {
                        try {
                            // All four values are read before setMargins runs, so a short or
                            // non-integer array applies no margins at all.
                            imageLayoutParams.setMargins(dpToPx(imgMargins.getInt(0)),
                                    dpToPx(imgMargins.getInt(1)),
                                    dpToPx(imgMargins.getInt(2)),
                                    dpToPx(imgMargins.getInt(3)));
                        } catch (JSONException e) {
                            // Fall back to default margins (none specified) silently
                        }
                    }
                    imageView.setLayoutParams(imageLayoutParams);
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }

        private void applyBottomMargin(TextView title) {
            // Assumes the title already has LinearLayout params or none; any other params type
            // throws ClassCastException.
            LinearLayout.LayoutParams titleLP = (LinearLayout.LayoutParams) title.getLayoutParams();
            if (titleLP == null) {
                titleLP = new LinearLayout.LayoutParams(-2, -2);
            }
            titleLP.bottomMargin = dpToPx(14);
            title.setLayoutParams(titleLP);
        }

        /**
         * Custom margins and paddings are applied only when the description is shown and the title
         * is visible.
         */
        private void layoutTexts(TextView title, TextView description) {
            if (title != null) {
                if (hasTitle) {
                    title.setVisibility(View.VISIBLE);
                    ViewStyler.applyStyle(title, mTitle, mJsonTitleStyle);
                } else {
                    title.setVisibility(View.GONE);
                }
            }

            if (description != null) {
                if (hasBody) {
                    description.setVisibility(View.VISIBLE);
                    ViewStyler.applyStyle(description, mDescription, mJsonDescStyle);

                    if (title != null && title.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams contentLP = (LinearLayout.LayoutParams) description.getLayoutParams();
                        if (contentLP == null) {
                            contentLP = new LinearLayout.LayoutParams(-2, -2);
                        }
                        // Default description margins of 0/16/10/16 dp. A 4-entry config array
                        // replaces them, ordered left, top, right, bottom.
                        contentLP.topMargin = dpToPx(0);
                        contentLP.leftMargin = dpToPx(16);
                        contentLP.bottomMargin = dpToPx(10);
                        contentLP.rightMargin = dpToPx(16);

                        JSONArray mJsonFrameMargins = config.getMargins();
                        if (mJsonFrameMargins != null && mJsonFrameMargins.length() == 4) {
                            try {
                                // A bad entry part way through leaves the fields assigned before
                                // it overwritten.
                                contentLP.leftMargin = dpToPx(mJsonFrameMargins.getInt(0));
                                contentLP.topMargin = dpToPx(mJsonFrameMargins.getInt(1));
                                contentLP.rightMargin = dpToPx(mJsonFrameMargins.getInt(2));
                                contentLP.bottomMargin = dpToPx(mJsonFrameMargins.getInt(3));
                                // Start and end margins mirror left and right so that layout
                                // direction does not change the spacing.
                                if (Build.VERSION.SDK_INT >= 17) {
                                    contentLP.setMarginStart(contentLP.leftMargin);
                                    contentLP.setMarginEnd(contentLP.rightMargin);
                                }
                            } catch (JSONException e) {
                                // Fall back to default margins (none specified) silently
                            }
                        }
                        description.setLayoutParams(contentLP);

                        JSONArray mJsonFramePadding = config.getPaddings();
                        if (mJsonFramePadding != null && mJsonFramePadding.length() == 4) {
                            try {
                                description.setPadding(dpToPx(mJsonFramePadding.getInt(0)), dpToPx(mJsonFramePadding.getInt(1)),
                                        dpToPx(mJsonFramePadding.getInt(2)), dpToPx(mJsonFramePadding.getInt(3)));
                            } catch (JSONException e) {
                                // Fall back to default padding (none specified) silently
                            }
                        }

                        LinearLayout.LayoutParams titleLP;
                        // Unlike the description, the title's params are type-checked rather than
                        // cast.
                        if (!(title.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                            titleLP = new LinearLayout.LayoutParams(-2, -2);
                        } else {
                            titleLP = (LinearLayout.LayoutParams) title.getLayoutParams();
                        }

                        JSONArray mJsonTitleMaring = config.getInnerMargins();
                        if (mJsonTitleMaring != null && mJsonTitleMaring.length() == 4) {
                            try {
                                titleLP.leftMargin = dpToPx(mJsonTitleMaring.getInt(0));
                                titleLP.topMargin = dpToPx(mJsonTitleMaring.getInt(1));
                                titleLP.rightMargin = dpToPx(mJsonTitleMaring.getInt(2));
                                titleLP.bottomMargin = dpToPx(mJsonTitleMaring.getInt(3));
                                if (Build.VERSION.SDK_INT >= 17) {
                                    titleLP.setMarginStart(titleLP.leftMargin);
                                    titleLP.setMarginEnd(titleLP.rightMargin);
                                }
                            } catch (JSONException e) {
                                // Fall back to default title margins (none specified) silently
                            }
                        }
                        title.setLayoutParams(titleLP);

                        // The same variable now holds the title's inner padding.
                        mJsonTitleMaring = config.getInnerPadding();
                        if (mJsonTitleMaring != null && mJsonTitleMaring.length() == 4) {
                            try {
                                title.setPadding(dpToPx(mJsonTitleMaring.getInt(0)), dpToPx(mJsonTitleMaring.getInt(1)),
                                        dpToPx(mJsonTitleMaring.getInt(2)), dpToPx(mJsonTitleMaring.getInt(3)));
                            } catch (JSONException e) {
                                // Fall back to default title paddings (none specified) silently
                            }
                        }
                    }
                }
            }

            // Compact tooltips and TOP or BOTTOM placements keep their text widths uncapped.
            if (compact || placement.equals(Placement.TOP) || placement.equals(Placement.BOTTOM)) {
                // Anchor-based width capping is not applied here.
                return;
            }

            // These offsets are raw pixels, not dp. Example on a 1080 px screen: an anchor
            // spanning 700–900 caps text at 640 px; an anchor ending at 300 caps it at 760 px.
            if (anchorBounds.right > screenWidth / 2) {
                if (title != null) {
                    title.setMaxWidth(anchorBounds.left - 60);
                }
                if (description != null) {
                    description.setMaxWidth(anchorBounds.left - 60);
                }
            } else {
                if (title != null) {
                    title.setMaxWidth(screenWidth - anchorBounds.right - 20);
                }
                if (description != null) {
                    description.setMaxWidth(screenWidth - anchorBounds.right - 20);
                }
            }
        }

        /**
         * Translates the tooltip next to the anchor according to the configured position.
         */
        private void alignToAnchor() {
            /* for style */
            applyBackground();

            // Relies on the tooltip having been measured already; before measuring, these sizes
            // are 0.
            int halfHeight = tooltip.getMeasuredHeight() / 2;
            float y = anchorBounds.centerY() - halfHeight;
            float x = anchorBounds.centerX() - tooltip.getMeasuredHeight();
            // Both coordinates are clamped only at 0; nothing stops them from passing the far
            // edge.
            x = x < 0 ? 0 : x;
            y = y < 0 ? 0 : y;

            switch (config.getPosition()) {
                case "center":
                    // "center" leaves the current translation unchanged.
                    break;
                case "up":
                    tooltip.setTranslationX(x);
                    tooltip.setTranslationY(anchorBounds.top - tooltip.getMeasuredHeight());
                    break;
                case "down":
                    tooltip.setTranslationX(x);
                    tooltip.setTranslationY(anchorBounds.bottom);
                    break;
                case "left":
                    // "left" places the tooltip 64 dp in from the screen's right edge.
                    int offset = dpToPx(64);
                    tooltip.setTranslationY(y);
                    tooltip.setTranslationX(screenBounds.right - offset);
                    break;
                case "right":
                    tooltip.setTranslationY(y);
                    tooltip.setTranslationX(screenBounds.left);
                    break;
                default:
                    // An unknown or unhandled position hides the tooltip.
                    tooltip.setVisibility(View.GONE);
                    return;
            }

        }

        /**
         * Replaces the view's layout params with RelativeLayout params, so the view must sit in a
         * RelativeLayout.
         */
        private void styleText(final TextView textView, StyleSpec styleSpec, boolean isTertiary) {
            ViewStyler.applyStyle(textView, styleSpec, styleSpec.getTextStyle());

            if (styleSpec.getBackgroundColor() != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dpToPx(styleSpec.getCornerRadius()));
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                gradientDrawable.setColor(Color.parseColor(styleSpec.getBackgroundColor()));
                textView.setBackground(gradientDrawable);
            } else {
                textView.setBackgroundColor(Color.TRANSPARENT);
            }

            // Inner padding is always 8 dp; the spec's padding array is used for the outer margins
            // below.
            int padding = dpToPx(8);
            textView.setPadding(padding, padding, padding, padding);

            //Set layout params
            RelativeLayout.LayoutParams params  = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            JSONArray padds = styleSpec.getPadding();
            // Margins default to 5 dp on every side. A bad array entry keeps the defaults only for
            // the entries not yet read.
            int left = dpToPx(5);
            int top = dpToPx(5);
            int right = dpToPx(5);
            int bottom = dpToPx(5);
            if (null != padds) {
                try {
                    left = dpToPx(padds.getInt(0));
                    top = dpToPx(padds.getInt(1));
                    right = dpToPx(padds.getInt(2));
                    bottom = dpToPx(padds.getInt(3));
                } catch (JSONException e) {
                    //Keep it as default
                }
            }

            // Tertiary text is pinned to the parent's right edge.
            if (isTertiary) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            params.setMargins(left, top, right, bottom);
            textView.setLayoutParams(params);
        }

        private void detachPreDrawListener() {
            if (anchorView == null)
                return;
            ViewTreeObserver v = anchorView.getViewTreeObserver();
            // Removing a listener from a dead observer throws IllegalStateException, so a dead
            // observer is skipped.
            if (!v.isAlive())
                return;
            anchorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }

        private void applyBottomSpacing(TextView description, ArrayList<ActionSpec> actions) {
            // actions must not be null. The spacing is added only when a visible description is
            // followed by at least one action.
            if (description == null || !(description.getVisibility() == View.VISIBLE) || !(actions.size() > 0)) {
                return;
            }

            LinearLayout.LayoutParams contentLP = (LinearLayout.LayoutParams) description.getLayoutParams();
            if (contentLP == null) {
                contentLP = new LinearLayout.LayoutParams(-2, -2);
            }
            contentLP.bottomMargin = dpToPx(10);
            description.setLayoutParams(contentLP);
        }
    }
}
