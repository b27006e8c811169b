/*
 * Builds, places and draws an in-app helper overlay that points at a target view. HelperHandle
 * owns one ButtonsDotsView and forwards show, hide, label and readiness queries to it. showHelper
 * picks a builder from the configured layout type, then adds the close icon, opacity, background
 * drawable and entry animation, and marks the view ready. After that, onMeasure sizes the content,
 * onLayout places it on the preferred side of the target, and dispatchDraw dims the window and
 * clears a highlight around the target. A pre-draw listener on the anchor moves the tooltip when
 * the target moves, and onTouchEvent forwards touches on the target to it.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.buttons;

import android.util.Base64;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import com.ixtelin.androidsdk.plugins.realtimeui.models.ActionSpec;
import com.ixtelin.androidsdk.plugins.realtimeui.models.StyleSpec;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.Canvas;
import com.ixtelin.androidsdk.plugins.realtimeui.model.HighlightPadding;
import com.ixtelin.androidsdk.plugins.realtimeui.model.HighlightStroke;
import com.ixtelin.androidsdk.plugins.realtimeui.model.HighlightStyle;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewUtils;
import org.json.JSONObject;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.ixtelin.androidsdk.core.ce.ARR;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ActionCallback;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ActionConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ButtonAction;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.content.res.AssetManager;
import android.text.AndroidCharacter;
import android.widget.ExpandableListView;
import com.ixtelin.androidsdk.plugins.realtimeui.models.CloseIconConfig;
import java.io.InputStream;
import java.util.Objects;
import loader.ClassResolver;
import android.util.TypedValue;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.realtimeui.TargetGeometry;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.plugins.realtimeui.HelperConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonsLayout;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyler;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cipher.StringCipher;
/**
 * Owns exactly one ButtonsDotsView, created in the constructor. Each method here reads or writes
 * that view's state, so the handle keeps no state of its own.
 */
class HelperHandle {

    private final ButtonsDotsView view;

    /**
     * The view is created here rather than on first show, so config is read and the constructor's
     * side effects run as soon as the handle exists. One example is clearing the IN_LINE flag for
     * helpers that are not inline.
     */
    HelperHandle(String filter, HelperConfig controlData, Context context) {
        view = new ButtonsDotsView(context, controlData, filter);
    }

    /**
     * Passes the filter through with true as the first argument; hide reuses this path with a null
     * filter.
     */
    void show(String filter) {
        view.show(true, filter);
    }

    /**
     * Active needs both displayed and ready, unless forceActive overrides them. For example,
     * displayed true with ready false gives false unless forceActive is set.
     */
    public boolean isActive() {
        return (view.displayed && view.ready) || view.forceActive;
    }

    String getLabel() {
        return view.label;
    }

    public void setLabel(String label) {
        view.label = label;
    }

    String getId() {
        return view.getUuid();
    }

    /**
     * Routes through show with a null filter rather than calling dismiss.
     */
    void hide() {
        this.show(null);
    }

    /**
     * Only inline views are dismissed, but the result is true in every case, so callers cannot
     * tell whether anything was dismissed.
     */
    public boolean dismissIfReady() {
        if (view.inline) {
            view.dismiss();
        }
        return true;
    }

    /**
     * Concrete helper view. The static block sets up the shared placement lists once. The
     * constructor creates the target-tracking pre-draw listener, and showHelper builds the content
     * that the measure, layout and draw overrides then size, place and paint.
     */
    static class ButtonsDotsView extends BaseHelperView {

        private static long cipherKey;
        private static int branchCounter = 1;
        public static final byte[] CIPHER_DATA;
        public static final int CIPHER_SEED;
        /**
         * DIRECTIONS holds the fixed order LEFT, RIGHT, TOP, BOTTOM. alternatePresets is a scratch
         * list rebuilt from it before each placement attempt, with the preferred side moved to the
         * front. Being static, it is shared by every instance.
         */
        private static final List<Placement> DIRECTIONS, alternatePresets;
        private static int branchState;

        static {
            initCipherKey();
            CIPHER_DATA = new byte[]{};
            CIPHER_SEED = 170;
            // placementOrder and fallbackPlacementOrder start as separate ArrayList copies of
            // DIRECTIONS, so changing one list leaves the others as they were.
            Placement[] placements = {Placement.LEFT, Placement.RIGHT, Placement.TOP, Placement.BOTTOM};
            DIRECTIONS = new ArrayList<>(Arrays.asList(placements));
            alternatePresets = new ArrayList<>(DIRECTIONS);
            placementOrder = new ArrayList<>(DIRECTIONS);
            fallbackPlacementOrder = new ArrayList<>(DIRECTIONS);
        }

        protected ImageView iconView;
        protected boolean touchConsumed;
        protected MotionEvent lastTouchEvent;
        protected Paint highlightPaint;
        protected String label;
        /**
         * Target location seen on the previous pre-draw pass; it stays null until the first pass
         * records it.
         */
        private int[] lastLocation;
        private boolean positionChanged;
        private TextView titleView, bodyView;
        private TooltipListener listener;
        private int layoutOffset;
        private boolean animationStarted;
        private Paint clipPaint;
        private String pendingText;
        private double scale;
        private LinearLayout lineView;
        private View overlayView;
        private LinearLayout container;
        protected boolean gestureShown;
        protected RectF highlightRect;
        protected String direction;
        protected TextView headerText, messageText, footerText;
        /**
         * Animation length in milliseconds. The constructor replaces it from config and goes back
         * to 400 when config gives zero or less.
         */
        private int duration = 400;
        private int animationDelay = 500;
        private final Rect tempRect = new Rect();
        private final Point tempPoint = new Point();
        private final int swipeThreshold = 30;
        private final Rect viewBounds = new Rect();
        /**
         * Starts true. positionTooltip adds the configured offset only while this is set, and
         * dispatchDraw sets it back to true once a configured animation has started.
         */
        private boolean animateOnLayout = true;
        private boolean swipeStarted = false;
        private boolean swipeFinished = false;
        protected boolean isDismissable;
        /**
         * Read once from config; startAnimation switches on it, and an empty value turns animation
         * off.
         */
        private final String animationType;

        // Strips the first four key chars and XORs the rest with them and with the position-scaled key
        private static String decode(char[] chars, int seed) {
            String result;
            // The whole loop runs under StringCipher.LOCK because index and offset are static
            // fields of StringCipher. A second thread decoding at the same time would otherwise
            // move them mid-loop.
            synchronized (StringCipher.LOCK) {
                char[] decoded = StringCipher.unscramble(cipherKey, chars, seed);
                // Starts at 4 so the four key chars are never XORed themselves, and offset counts
                // from zero for the first payload char.
                StringCipher.index = 4;
                while (StringCipher.index < decoded.length) {
                    StringCipher.offset = StringCipher.index - 4;
                    decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index]
                            ^ decoded[StringCipher.index % 4]
                            ^ StringCipher.offset * cipherKey);
                    StringCipher.index++;
                }
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }

        /**
         * Copies the timing, dismiss and animation settings out of config, then creates the
         * pre-draw listener. The listener is only registered later in showHelper, so it does
         * nothing until then.
         */
        public ButtonsDotsView(Context context, HelperConfig data, String id) {
            super(context, data, id);
            // Clears the shared IN_LINE flag for helpers that are not inline before any layout
            // work.
            if (!inline) {
                UIManager.getInstance().setFlag("IN_LINE", false);
            }
            duration = data.getDuration();
            // A duration of zero or less, for example 0 or -5, falls back to 400 ms.
            duration = duration <= 0 ? 400 : duration;
            isDismissable = data.isDismissable();
            animationType = data.getAnimationType();
            // Runs before each frame of the anchor's view tree. It returns true on every path, so
            // drawing always goes ahead, and any exception inside is swallowed so one bad frame
            // cannot stop the draw.
            preDrawListener = () -> {
                try {
                    // Until the layout is ready, each pass retries buildLayout instead of placing
                    // against content that is not built yet.
                    if (!isLayoutReady(this)) {
                        buildLayout(this);
                        return true;
                    }

                    if (targetView != null && tooltipView != null) {
                        // Zeroes the stored target location before getLatestPositionOfTargetView
                        // refreshes it.
                        targetLocation[1] = 0;
                        targetLocation[0] = 0;
                        getLatestPositionOfTargetView();
                        // Rect.intersect also shrinks targetRect to the visible part when the two
                        // overlap. With no overlap the tooltip is hidden for this frame and
                        // nothing moves.
                        if (!targetRect.intersect(visibleRect)) {
                            tooltipView.setVisibility(INVISIBLE);
                            return true;
                        }
                        // The first pass only records the location, so no shift happens until the
                        // target has actually moved.
                        if (lastLocation == null) {
                            lastLocation = new int[]{targetLocation[0], targetLocation[1]};
                        }

                        // Moves the tooltip by the same amount the target moved. A target going
                        // from (100,300) to (100,260) lowers translationY by 40 and leaves X
                        // unchanged.
                        if (lastLocation[0] != targetLocation[0] || lastLocation[1] != targetLocation[1]) {
                            tooltipView.setTranslationX(targetLocation[0] - lastLocation[0] +
                                    tooltipView.getTranslationX());
                            tooltipView.setTranslationY(targetLocation[1] - lastLocation[1] +
                                    tooltipView.getTranslationY());
                            setMoved(this, false);
                            switch (layoutType) {
                                case "sticky_swipe":
                                    refreshStickySwipe(this);
                                    break;
                                case "swipe_gesture":
                                    refreshSwipeGesture(this);
                                    break;
                                default:
                                    // Rebuilds the candidate order with the current side first.
                                    // For TOP this gives TOP, LEFT, RIGHT, BOTTOM, so the old side
                                    // is tried before the others.
                                    alternatePresets.clear();
                                    alternatePresets.addAll(DIRECTIONS);
                                    alternatePresets.remove(placement);
                                    alternatePresets.add(0, placement);
                                    positionTooltip(alternatePresets);
                                    break;
                            }
                        }

                        // isAttachedToWindow needs API 19. On older releases the visibility set
                        // above is left as it is.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                                targetView.isAttachedToWindow()) {
                            if (isTargetVisible())
                                tooltipView.setVisibility(VISIBLE);
                            else
                                tooltipView.setVisibility(INVISIBLE);
                        }
                        // Stores the location after any shift, so the next pass compares against
                        // this frame.
                        lastLocation[0] = targetLocation[0];
                        lastLocation[1] = targetLocation[1];
                    }
                } catch (Exception ignored) {
                }
                return true;
            };
        }


        /**
         * Builds a tooltip from the styled content box plus a connector line with a dot. The line
         * is placed before or after the content by placement, and then both go to
         * setupViews(false).
         */
        private void buildLineLayout() {

            ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tooltipView = LayoutInflater.from(getContext()).inflate(R.layout.apx_line_helper_layout, this, false);
            tooltipView.setLayoutParams(viewLayoutParams);

            LinearLayout contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
            contentView.setLayoutParams(viewLayoutParams);

            GradientDrawable gradientDrawable = new GradientDrawable();
            // backgroundColor and the border color must be color strings that Color.parseColor
            // accepts, such as #RRGGBB; it throws IllegalArgumentException for anything else.
            gradientDrawable.setColor(Color.parseColor(backgroundColor));
            boolean isRounded = config.isRoundedCorners();
            if (isRounded) {
                // The corner radius applies only when rounded corners are on; border width and
                // color apply either way.
                gradientDrawable.setCornerRadius(dpToPx(config.getCornerRadius()));
            }
            gradientDrawable.setStroke(dpToPx(config.getBorderWidth()), Color.parseColor(config.getBorderColor()));
            contentView.setBackground(gradientDrawable);


            // LEFT and RIGHT give a horizontal row. TOP, BOTTOM and any other placement give a
            // vertical stack.
            boolean isVertical = !(placement == Placement.LEFT || placement == Placement.RIGHT);

            int lineColor = Color.parseColor(config.getBorderColor());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            if (!isVertical) {

                lineView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_horizontal_circle_line_view, this, false);
                // Arrow direction set if arrow is pointing to right
                if (placement == Placement.LEFT) {
                    lineView.setRotation(180);
                }
            } else {
                lineView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_vertical_circle_line_view, this, false);
                // Arrow direction set if arrow is pointing to down
                if (placement == Placement.TOP) {
                    lineView.setRotation(180);
                }
            }

            lineView.setLayoutParams(layoutParams);

            LinearLayout lineViewOnly = lineView.findViewById(R.id.line_view);
            lineViewOnly.setBackground(new ColorDrawable(lineColor));

            LinearLayout anchorView = lineView.findViewById(R.id.circle_view);
            // mutate() gives this drawable its own state, so setting the line color does not
            // recolor other users of the same drawable resource.
            GradientDrawable drawable = (GradientDrawable) getResources()
                    .getDrawable(R.drawable.apx_background).mutate();
            drawable.setColor(lineColor);
            anchorView.setBackground(drawable);


            ((LinearLayout) tooltipView).setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

            // Content first for ordinals 0 and 2, line first for ordinals 1 and 3
            switch (placement.ordinal()) {

                case 0:
                case 2:
                    ((LinearLayout) tooltipView).addView(contentView);
                    ((LinearLayout) tooltipView).addView(lineView);
                    break;
                case 1:
                case 3:
                    ((LinearLayout) tooltipView).addView(lineView);
                    ((LinearLayout) tooltipView).addView(contentView);
                    break;
                default:
                    break;
            }

            // Passing false makes setupViews use the smaller frame padding: 7 with a helper,
            // otherwise 0, instead of 15.
            setupViews(false);

        }


        /**
         * Builds a plain padded text box for the left and right positions only. An empty position
         * or any other value reports an error and returns false.
         */
        private boolean buildDirectionalText() {
            if (TextUtils.isEmpty(config.getPosition())) {
                reportError("Direction can't be empty");
                return false;
            } else {
                String direction = config
                        .getPosition();
                if (direction.equals("left") || direction.equals("right")) {
                    boolean isLeft = direction.equals("left");
                    ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    tooltipView = new LinearLayout(getContext());
                    tooltipView.setLayoutParams(viewLayoutParams);

                    // The padding is uneven. At density 2, left gives 32px on the left and 8px on
                    // the right, while right gives 16px on the left and 32px on the right. Top and
                    // bottom are 16px in both cases.
                    int padding = dpToPx(8.0F);
                    tooltipView.setPadding(dpToPx(isLeft ? 16.0F : 8.0F),
                            padding,
                            isLeft ? padding / 2 : padding * 2,
                            padding);
                    bodyView = new TextView(getContext());
                    // Caps the text at 40% of the screen width; a 1080px screen gives 432px.
                    bodyView.setMaxWidth((int) (screenWidth / 2.5));
                    layoutTexts(null, bodyView);
                    ((LinearLayout) tooltipView).addView(bodyView);
                    return true;
                } else {
                    reportError("Unknown direction");
                    return false;
                }
            }
        }

        /**
         * Builds the swipe-gesture helper: a centered container holding a GIF or a PNG from the
         * SDK files directory, with optional text. It fails only when there is neither usable
         * media nor text.
         */
        private boolean buildGestureLayout() {

            String mediaSource = config.getMediaSource();
            // Fails only when the media source is blank and there is also no text; either one
            // alone lets the build continue.
            if ((mediaSource == null || mediaSource.trim().length() == 0) && !hasText) {
                reportError("Invalid config for sw layout");
                return false;
            }

            String gestureType = config.getGestureType();

            tooltipView = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tooltipView.setLayoutParams(params);
            ((LinearLayout) tooltipView).setGravity(Gravity.CENTER);
            container = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.apx_gesture_layout, this, false);
            ((LinearLayout) tooltipView).addView(container);
            LinearLayout gifLayout = container.findViewById(R.id.gif_layout);
            ImageView image = container.findViewById(R.id.gesture_icon);
            LinearLayout textView = container.findViewById(R.id.helper_text_layout);

            if (!hasText)
                textView.setVisibility(GONE);
            else
                textView.setVisibility(VISIBLE);

            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // With no target name and a center position, the container spans the full width so it
            // centers on screen.
            if (targetName.equals("") && config.getPosition()
                    .equals("center")) {
                containerLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            container.setLayoutParams(containerLayoutParams);
            container.setGravity(Gravity.CENTER);
            String path = "";

            // Only gif and image are handled. Any other gesture type leaves the inflated media
            // views as they are and still returns true.
            switch (gestureType) {
                case "gif":
                    image.setVisibility(GONE);
                    gifLayout.setVisibility(VISIBLE);
                    GifView2 giff = new GifView2(getContext());
                    LinearLayout.LayoutParams gifViewLayoutParams = new LinearLayout.LayoutParams(
                            dpToPx(64),
                            dpToPx(64)
                    );
                    giff.setLayoutParams(gifViewLayoutParams);
                    // The file path is the files directory path with the media id and extension
                    // appended directly. For example, id abc gives that path followed by abc.gif,
                    // so the directory path must end with a separator.
                    path = mediaId + ".gif";

                    File file = new File(SDKController.getInstance().getFilesDirPath() + path);

                    // A missing or empty file hides the GIF view. The build aborts only when there
                    // is no text to show instead.
                    if (!file.exists() || file.length() <= 0) {
                        giff.setVisibility(GONE);
                        if (!hasText) {
                            reportError("Failed to load GIF");
                            return false;
                        }
                    } else {
                        try {
                            DataInputStream dis = new DataInputStream(new FileInputStream(file));
                            giff.setMovie(dis);
                            gifLayout.addView(giff);
                            if (hasText && !helperText.isEmpty()) {
                                bodyView = container.findViewById(R.id.apx_helper_text);
                                layoutTexts(titleView, bodyView);
                            }
                            // With no target name, the tooltip is added to tooltipContainer right
                            // away.
                            if (targetName.equals(""))
                                tooltipContainer.addView(tooltipView);
                        } catch (IOException e) {
                            if (!hasText) {
                                reportError("Failed to load GIF");
                                return false;
                            }
                        }
                    }
                    break;
                case "image":
                    path = mediaId + ".png";

                    file = new File(SDKController.getInstance().getFilesDirPath() + path);
                    // A present but unreadable PNG is not rejected here. decodeFile then returns
                    // null and the image view is hidden, and the same happens for a missing file
                    // when text exists.
                    if (!file.exists() && !hasText) {
                        reportError("Failed to load image");
                        return false;
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                        if (bitmap != null) {
                            image.setVisibility(VISIBLE);
                            image.setImageBitmap(bitmap);
                            if (hasText && !helperText.isEmpty()) {
                                bodyView = container.findViewById(R.id.apx_helper_text);
                                layoutTexts(titleView, bodyView);
                            }
                            if (targetName.equals(""))
                                tooltipContainer.addView(tooltipView);
                        } else {
                            image.setVisibility(GONE);
                        }
                    }
                    break;
            }

            return true;
        }

        /**
         * Inflates the standard helper layout with the body text and a row of fixed-style buttons.
         * The horizontal divider is shown only when there is at least one button.
         */
        private void buildButtonsLayout() {
            // densityDpi is a dots-per-inch figure such as 320. It is passed to ViewStyler.dpToPx,
            // unlike the density multiplier used by this class's own dpToPx.
            double scaleFactor = getResources().getDisplayMetrics().densityDpi;
            ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tooltipView = LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
            tooltipView.setLayoutParams(viewLayoutParams);
            // Minimum width of 200dp, converted with the dpi value above.
            tooltipView.setMinimumWidth(ViewStyler.dpToPx(scaleFactor, 200d));

            bodyView = tooltipView.findViewById(R.id.apx_helper_text);
            layoutTexts(null, bodyView);
            int dp16 = ViewStyler.dpToPx(scaleFactor, 16d);
            bodyView.setPadding(dp16, dp16, dp16, dp16);


            ButtonsLayout customLayout = tooltipView.findViewById(R.id.apx_custom_buttons_layout);
            ViewStyler.addButtons(buttons, customLayout, this, screenWidth, screenHeight, "fixed", placement, titleView, bodyView);
            if (buttons.size() > 0)
                tooltipView.findViewById(R.id.horizontal_line).setVisibility(VISIBLE);
        }

        /**
         * Centers the tooltip vertically on the target and pins it to an edge, then notifies the
         * listener. When set, the listener must be a TooltipPositionListener for the cast to work.
         */
        private void positionView() {
            int halfHeight = tooltipView.getHeight() / 2;
            // Example: a target spanning 400 to 500 and a tooltip 60 high give translationY 450 -
            // 30 = 420.
            float centerY = (float) (this.targetRect.top + this.targetRect.bottom) / 2;
            tooltipView.setTranslationY(centerY - halfHeight);
            // For left, X is the container's right edge minus the tooltip width, for example 1080
            // - 300 = 780. Any other position puts X at 0.
            tooltipView.setTranslationX(!config.getPosition().equals("left") ?
                    0f : (containerRect.right - tooltipView.getWidth()));

            if (listener != null)
                ((TooltipPositionListener) listener).onPositioned();
        }
    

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
         * Bounds of the tooltip content, shifted to keep it on screen.
         */
        private final Rect contentPadding = new Rect();

        static void initStamp() {
            stamp = 8224722293524917311L;
        }

        /**
         * Shifts the content bounds horizontally back onto the screen and
         * moves them down so that their top is at least {@code margin}.
         */
        private void keepInsideBounds(int margin) {
            // The fit test shrinks the content by arrowSize on each side. Content that overhangs
            // the screen by no more than arrowSize therefore counts as fitting and is not moved.
            if (!screenBounds.contains(
                    contentPadding.left + arrowSize, contentPadding.top + arrowSize,
                    contentPadding.right - arrowSize, contentPadding.bottom - arrowSize)) {
                // right overflow
                if (contentPadding.right > screenBounds.right) {
                    // A right overflow is handled before a left one. With screen right 1080 and
                    // content right 1150, the content moves left by 70.
                    contentPadding.offset(screenBounds.right - contentPadding.right, 0);
                } else if (contentPadding.left < screenBounds.left) { // left overflow
                    // Moves the left edge to x = 0.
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
            // On success the view is shown. A blank string or an image that decodes to null leaves
            // visibility unchanged, and only an exception, such as invalid base64, hides the view.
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

        /**
         * Sets the row orientation from the image position: left_i gives horizontal, top_i gives
         * vertical, and other values keep the current orientation. For the default or an empty
         * image key, it also loads the step's PNG from the files directory.
         */
        private void setupImageRow(LinearLayout contentLayout, String imgPos, ImageView imageView, JSONArray imgMargins) {
            if (imgPos.equals("left_i")) {
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else if (imgPos.equals("top_i")) {
                contentLayout.setOrientation(LinearLayout.VERTICAL);
            }

            // Only the default or an empty image key triggers the file load; any other key leaves
            // the image view untouched.
            if (defaultImageKey.equals(config.getImageKey()) || config.getImageKey().isEmpty()) {
                // File name pattern apx_onboarding_<helperId>_img_<imageIndex>.png; helper 7 with
                // index 2 gives apx_onboarding_7_img_2.png.
                String imgName = "apx_onboarding_" + helperId + "_img_" + config.getImageIndex() + ".png";
                Bitmap bitmap;
                String path = SDKController.getInstance().getFilesDirPath() + imgName;
                bitmap = BitmapFactory.decodeFile(path);
                // The view is hidden first, so it stays hidden when decodeFile returns null for a
                // missing or unreadable file.
                imageView.setVisibility(View.GONE);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    int dim = dpToPx(60);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(dim, dim);
                    imageLayoutParams.gravity = Gravity.CENTER;
                    // Margins are read as dp in left, top, right, bottom order. A bad entry throws
                    // before setMargins runs, so all four margins stay at zero.
                    if (imgMargins != null) {
                        try {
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

        /**
         * Sets a 14dp bottom margin under the title, creating wrap-content params when it has
         * none.
         */
        private void applyBottomMargin(TextView title) {
            LinearLayout.LayoutParams titleLP = (LinearLayout.LayoutParams) title.getLayoutParams();
            if (titleLP == null) {
                titleLP = new LinearLayout.LayoutParams(-2, -2);
            }
            titleLP.bottomMargin = dpToPx(14);
            title.setLayoutParams(titleLP);
        }

        /**
         * Shows or hides the title and description by hasTitle and hasBody and styles the visible
         * ones. When a visible title sits above the description, config margins and paddings
         * replace the defaults. Side placements then cap both widths on the side away from the
         * anchor.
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

                    // The margin and padding overrides apply only when a visible title is present;
                    // a description on its own keeps its current params.
                    if (title != null && title.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams contentLP = (LinearLayout.LayoutParams) description.getLayoutParams();
                        if (contentLP == null) {
                            contentLP = new LinearLayout.LayoutParams(-2, -2);
                        }
                        // Defaults before any override: 16dp left and right, 10dp bottom, 0 top.
                        contentLP.topMargin = dpToPx(0);
                        contentLP.leftMargin = dpToPx(16);
                        contentLP.bottomMargin = dpToPx(10);
                        contentLP.rightMargin = dpToPx(16);

                        JSONArray mJsonFrameMargins = config.getMargins();
                        // Config arrays must have exactly four entries in left, top, right, bottom
                        // order; any other length keeps the defaults. A bad entry throws partway
                        // through, so fields set before it keep their new values.
                        if (mJsonFrameMargins != null && mJsonFrameMargins.length() == 4) {
                            try {
                                contentLP.leftMargin = dpToPx(mJsonFrameMargins.getInt(0));
                                contentLP.topMargin = dpToPx(mJsonFrameMargins.getInt(1));
                                contentLP.rightMargin = dpToPx(mJsonFrameMargins.getInt(2));
                                contentLP.bottomMargin = dpToPx(mJsonFrameMargins.getInt(3));
                                // Start and end margins exist from API 17. They are set equal to
                                // left and right so right-to-left layouts get the same spacing.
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
                        // Creates fresh params when the title has none or has another type, so the
                        // cast below cannot fail.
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

                        // The same variable is reused for the inner padding array, in the same
                        // left, top, right, bottom order.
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

            // Compact helpers and TOP or BOTTOM placements keep their widths; only side placements
            // are capped.
            if (compact || placement.equals(Placement.TOP) || placement.equals(Placement.BOTTOM)) {
                // Anchor-based width capping is not applied here.
                return;
            }

            // An anchor ending past mid-screen puts the text on its left: anchor left 700 gives a
            // cap of 640. Otherwise the text goes on its right: screen 1080 and anchor right 300
            // give 1080 - 300 - 20 = 760.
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

            // Styles the container through applyBackground first, then places it by position.
            // Center leaves it where it is, and an unknown position hides the tooltip.
            int halfHeight = tooltip.getMeasuredHeight() / 2;
            float y = anchorBounds.centerY() - halfHeight;
            // x is the anchor's center X minus the measured height, for example 500 - 120 = 380.
            // Both x and y are then clamped so they are never below 0.
            float x = anchorBounds.centerX() - tooltip.getMeasuredHeight();
            x = x < 0 ? 0 : x;
            y = y < 0 ? 0 : y;

            switch (config.getPosition()) {
                case "center":
                    break;
                case "up":
                    tooltip.setTranslationX(x);
                    // Up puts the tooltip's bottom edge on the anchor's top edge; down puts its
                    // top edge on the anchor's bottom edge.
                    tooltip.setTranslationY(anchorBounds.top - tooltip.getMeasuredHeight());
                    break;
                case "down":
                    tooltip.setTranslationX(x);
                    tooltip.setTranslationY(anchorBounds.bottom);
                    break;
                case "left":
                    // Left pins the tooltip 64dp in from the screen's right edge, and right pins
                    // it to the screen's left edge; both keep the clamped vertical center.
                    int offset = dpToPx(64);
                    tooltip.setTranslationY(y);
                    tooltip.setTranslationX(screenBounds.right - offset);
                    break;
                case "right":
                    tooltip.setTranslationY(y);
                    tooltip.setTranslationX(screenBounds.left);
                    break;
                default:
                    tooltip.setVisibility(View.GONE);
                    return;
            }

        }

        /**
         * Applies the text style, an optional rounded background and 8dp inner padding, then
         * RelativeLayout margins taken from the spec's padding array with 5dp defaults. isTertiary
         * aligns the view to the parent's right edge.
         */
        private void styleText(final TextView textView, StyleSpec styleSpec, boolean isTertiary) {
            ViewStyler.applyStyle(textView, styleSpec, styleSpec.getTextStyle());

            if (styleSpec.getBackgroundColor() != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dpToPx(styleSpec.getCornerRadius()));
                gradientDrawable.setColor(Color.parseColor(styleSpec.getBackgroundColor()));
                textView.setBackground(gradientDrawable);
            } else {
                // Without a spec background the view is set to transparent, so a reused view loses
                // any earlier background.
                textView.setBackgroundColor(Color.TRANSPARENT);
            }

            int padding = dpToPx(8);
            textView.setPadding(padding, padding, padding, padding);

            //Set layout params
            RelativeLayout.LayoutParams params  = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The spec's padding entries are used as margins, in left, top, right, bottom order. A
            // bad entry keeps the values already read for earlier sides and the defaults for the
            // rest.
            JSONArray padds = styleSpec.getPadding();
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

            if (isTertiary) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            params.setMargins(left, top, right, bottom);
            textView.setLayoutParams(params);
        }

        /**
         * Removes the pre-draw listener only when an anchor exists and its observer is still
         * alive, because ViewTreeObserver throws when used after it is no longer alive.
         */
        private void detachPreDrawListener() {
            if (anchorView == null)
                return;
            ViewTreeObserver v = anchorView.getViewTreeObserver();
            if (!v.isAlive())
                return;
            anchorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }

        /**
         * Adds a 10dp bottom margin under a visible description when there is at least one action.
         * A null or hidden description, or an empty action list, is left alone.
         */
        private void applyBottomSpacing(TextView description, ArrayList<ActionSpec> actions) {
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

        private static int primaryCounter = 1;
        private static int secondaryCounter;

        protected RectF arrowBounds;
        protected Paint borderPaint;
        protected TextView headerView;
        private LinearLayout buttonsContainer;
        private int[] locationBuffer;
        private boolean isActive;
        private boolean isVisibleFlag;
        private boolean hasHelper;
        private boolean hasTitle;
        /**
         * Reused point that computeArrowPoint fills in positionTooltip, so no new Point is made on
         * each layout pass.
         */
        private final Point targetPoint = new Point();


        /**
         * Works only on the first candidate and removes it from the list. If isVisibleFlag is
         * already set, or fitWithinBounds sets it, the method returns without moving the view.
         * Otherwise it sets the flag itself, commits that side as targetPlacement, adjusts the
         * arrow or container, and translates the view.
         */
        private void positionTooltip(List<Placement> candidates) {
            if (isVisibleFlag) return;

            int tooltipWidth = view.getWidth();
            int tooltipHeight = view.getHeight();
            // availableSpace is the horizontal center used by the TOP and BOTTOM bounds, adjusted
            // by anchorPadding.left for placementValue 1 or 3.
            int availableSpace = anchorRect.centerX();

            if (placementValue == 1) availableSpace -= anchorPadding.left;
            // For placementValue 3 the anchor's right edge moves in by the left padding while the
            // center moves out by it. Padding 24 with center 300 gives 324.
            if (placementValue == 3 && anchorPadding.left > 0) {
                anchorRect.right -= anchorPadding.left;
                availableSpace += anchorPadding.left;
            }

            int gap = frameInsets.top;

            // An empty candidate list leaves the tooltip unplaced.
            if (candidates.size() < 1) return;
            Placement preferred = candidates.remove(0);

            if (preferred == Placement.TOP) {
                // TOP example: center 540, a 300x120 tooltip and anchor top 800 give bounds from
                // (390,680) to (690,800).
                contentPadding.set(
                        availableSpace - tooltipWidth / 2,
                        anchorRect.top - tooltipHeight,
                        availableSpace + tooltipWidth / 2,
                        anchorRect.top);
                fitWithinBounds(gap);
                if (isVisibleFlag) return;
            } else if (preferred == Placement.BOTTOM) {
                // BOTTOM bounds start 20px below the anchor's bottom edge, centered on
                // availableSpace.
                contentPadding.set(
                        availableSpace - tooltipWidth / 2,
                        anchorRect.bottom + 20,
                        availableSpace + tooltipWidth / 2,
                        anchorRect.bottom + tooltipHeight);
                fitWithinBounds(gap);
                if (isVisibleFlag) return;
            } else if (preferred == Placement.LEFT) {
                // LEFT puts the box's right edge on the anchor's left edge, centered vertically on
                // the anchor.
                contentPadding.set(
                        anchorRect.left - tooltipWidth,
                        anchorRect.centerY() - (tooltipHeight / 2),
                        anchorRect.left,
                        anchorRect.centerY() + (tooltipHeight / 2));
                fitWithinBounds(gap);
                if (isVisibleFlag) return;
            } else if ((preferred == Placement.RIGHT ? 0 : 1) == 0) {
                contentPadding.set(
                        anchorRect.right,
                        anchorRect.centerY() - (tooltipHeight / 2),
                        anchorRect.right + tooltipWidth,
                        anchorRect.centerY() + (tooltipHeight / 2));
                fitWithinBounds(gap);
                if (isVisibleFlag) return;
            }

            isVisibleFlag = true;
            targetPlacement = preferred;
            computeArrowPoint(targetPlacement, targetPoint, tooltipHeight);

            // The arithmetic test is true exactly when listener is non-null, and the listener must
            // then be an ArrowPointer for the cast.
            if ((listener != null ? 8 : 98) != 98) {
                ((ArrowPointer) listener).updateArrow(targetPoint, view.getWidth(), view.getHeight(), 15,
                        getResources().getDisplayMetrics().densityDpi);
            } else if (container != null) {
                LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) container.getLayoutParams();
                boolean setTopMargin = targetPlacement == Placement.LEFT || targetPlacement == Placement.RIGHT;

                if (setTopMargin) {
                    // The sum reduces to targetPoint.y minus a quarter of the container height,
                    // for example 200 - 40 / 4 = 190. The horizontal branch does the same with x
                    // and width.
                    arrowParams.topMargin = contentPadding.top
                            + (targetPoint.y - contentPadding.top)
                            - container.getHeight() / 4;
                } else {
                    arrowParams.leftMargin = contentPadding.left
                            + (targetPoint.x - contentPadding.left)
                            - container.getWidth() / 4;
                }
                container.setLayoutParams(arrowParams);
            }

            view.setTranslationX(contentPadding.left);
            view.setTranslationY(contentPadding.top);

            // Only BOTTOM gets an extra 15px upward lift.
            if ((targetPlacement != Placement.BOTTOM ? 0 : 1) != 0) {
                view.setTranslationY(contentPadding.top - 15);
            }

            // The configured offset is added only while animateOnLayout is set.
            if (animateOnLayout) {
                shiftTooltip(helperConfig.getOffset().getX(), helperConfig.getOffset().getY());
            }
            finishPositioning();
        }

        /**
         * Adds an offset to the current translation, turned to match the committed side. For
         * ordinal 0, shiftTooltip(0, 10) moves x by -10, while ordinal 1 moves it by +10. It
         * returns false only when view is null.
         */
        private boolean shiftTooltip(float deltaX, float deltaY) {
            if (!(view != null ? true : false)) return false;

            float x = view.getTranslationX();
            float y = view.getTranslationY();

            // cases follow the declaration order of Placement
            switch (targetPlacement.ordinal()) {
                case 0:
                    x -= deltaY;
                    y += deltaX;
                    break;
                case 1:
                    x += deltaY;
                    y += deltaX;
                    break;
                case 2:
                    x += deltaX;
                    y -= deltaY;
                    break;
                case 3:
                    x += deltaX;
                    y += deltaY;
                    break;
                // The default branch resets both translations to zero instead of leaving them as
                // they were.
                default:
                    x = 0.0F;
                    y = 0.0F;
                    break;
            }

            view.setTranslationX(x);
            view.setTranslationY(y);
            return true;
        }

        /**
         * Draws the highlight stroke for the configured shape and clears the cut-out with
         * borderPaint. It then applies a one-time shift away from the highlight, centers the arrow
         * container on it, and draws the tooltip view at its translation.
         */
        private void drawHighlight(Canvas canvas) {
            float rotation = 0.0F;
            // These 7.2px corner radii are used only when helperConfig is null.
            float radiusX = 7.2F;
            float radiusY = 7.2F;

            if ((helperConfig != null ? 1 : 0) == 1) {
                radiusX = dpToPx(helperConfig.getCornerRadiusX());
                radiusY = dpToPx(helperConfig.getCornerRadiusY());
            }

            if (helperConfig != null) {
                HighlightStyle style = helperConfig.getHighlightStyle();

                // A disabled style draws just the cut-out over arrowBounds with the config radii
                // and no stroke.
                if (style.isEnabled()) {
                    HighlightStroke outline = style.getStroke();
                    HighlightPadding corners = style.getPadding();

                    Paint highlightPaint = new Paint();
                    int strokeWidth = ViewUtils.dpToPixels(outline.getWidth());
                    highlightPaint.setStrokeWidth(strokeWidth);
                    highlightPaint.setColor(outline.getColor());
                    highlightPaint.setStyle(Paint.Style.STROKE);
                    highlightPaint.setAlpha(outline.getAlpha());

                    String shape = style.getShape();
                    boolean circular = shape.equals("circle");
                    boolean rectangular = shape.equals("rectangle");
                    boolean autoSize = shape.equals("auto");

                    if (circular) {
                        // The cut-out radius is half the larger anchor side plus the circle
                        // padding: a 200x80 anchor with 8px padding gives 108. The stroke circle
                        // adds half the stroke width to that.
                        int diameter = Math.max(anchorRect.width(), anchorRect.height()) / 2
                                + ViewUtils.dpToPixels((int) style.getCirclePadding());
                        int padding = strokeWidth / 2;
                        int size = targetPlacement.equals(Placement.TOP) || targetPlacement.equals(Placement.BOTTOM)
                                ? anchorRect.height() : anchorRect.width();
                        int half = size / 2;

                        canvas.drawCircle(
                                anchorRect.centerX(),
                                anchorRect.centerY(),
                                diameter + padding,
                                highlightPaint);

                        canvas.drawCircle(
                                anchorRect.centerX(),
                                anchorRect.centerY(),
                                diameter,
                                borderPaint);

                        // rotation is the shift applied later. Radius 108 with a TOP placement on
                        // an 80px-high anchor (half 40) and stroke 6 gives 108 - 40 + 6 = 74.
                        rotation = diameter - half + strokeWidth;
                    } else if (!rectangular) {
                        // auto draws only the cut-out over arrowBounds; any other shape that is
                        // not a circle or rectangle draws nothing here.
                        if (autoSize) {
                            canvas.drawRoundRect(arrowBounds, radiusX, radiusY, borderPaint);
                        }
                    } else {
                        int cornerRadius = ViewUtils.dpToPixels(style.getCornerRadius());

                        int bottomOffset = ViewUtils.dpToPixels(corners.getBottom());
                        int topOffset = ViewUtils.dpToPixels(corners.getTop());
                        int leftOffset = ViewUtils.dpToPixels(corners.getLeft());
                        int rightOffset = ViewUtils.dpToPixels(corners.getRight());

                        // Outer corners grow by half the stroke so the ring stays even around the
                        // cut-out; a zero radius keeps square corners.
                        float offset = (cornerRadius > 0) ? cornerRadius + strokeWidth / 2 : 0;

                        // For rectangles, rotation is the stroke width plus the padding on the
                        // tooltip's side. Stroke 4 with top padding 8 gives 12 for TOP.
                        switch (targetPlacement) {
                            case TOP:
                                rotation = strokeWidth + topOffset;
                                break;
                            case LEFT:
                                rotation = strokeWidth + leftOffset;
                                break;
                            case BOTTOM:
                                rotation = strokeWidth + bottomOffset;
                                break;
                            case RIGHT:
                                rotation = strokeWidth + rightOffset;
                                break;
                            default:
                                rotation = 0;
                        }

                        // arrowBounds is replaced with the padded rectangle, which onTouchEvent
                        // then uses to decide whether a touch is on the target under an overlay.
                        arrowBounds = new RectF(
                                anchorRect.left - leftOffset,
                                anchorRect.top - topOffset,
                                anchorRect.right + rightOffset,
                                anchorRect.bottom + bottomOffset);

                        RectF outer = new RectF(
                                anchorRect.left - (leftOffset + strokeWidth / 2f),
                                anchorRect.top - (topOffset + strokeWidth / 2f),
                                anchorRect.right + (rightOffset + strokeWidth / 2f),
                                anchorRect.bottom + (bottomOffset + strokeWidth / 2f));

                        canvas.drawRoundRect(outer, offset, offset, highlightPaint);
                        canvas.drawRoundRect(arrowBounds, cornerRadius, cornerRadius, borderPaint);
                    }
                } else {
                    canvas.drawRoundRect(arrowBounds, radiusX, radiusY, borderPaint);
                }
            }

            // The shift runs only while hasTitle is false, and hasTitle is set right after so
            // later draws do not add it again; buildButtons also sets this field.
            if (!hasTitle) {
                shiftTooltip(0.0F, rotation);
                hasTitle = true;
            }

            if (container != null) {
                int deltaX;
                int half;
                switch (targetPlacement) {
                    case TOP:
                        // Centers the container on the highlight. Highlight center x 540, view x
                        // 400 and container width 60 give translationX 140 - 30 = 110.
                        deltaX = (int) Math.abs(arrowBounds.centerX() - view.getX());
                        half = container.getWidth() / 2;
                        container.setTranslationX(deltaX - half);
                        break;
                    case BOTTOM:
                        deltaX = (int) Math.abs(arrowBounds.centerX() - view.getX());
                        half = container.getWidth() / 2;
                        container.setTranslationX(deltaX - half);
                        break;
                    default:
                        int deltaY = (int) Math.abs(arrowBounds.centerY() - view.getY());
                        half = container.getHeight() / 2;
                        container.setTranslationY(deltaY - half);
                        break;
                }
            }

            // Moves the canvas to the view's translation, 1px up. onTouchEvent subtracts the same
            // 1px when it builds the hit rect under an overlay.
            canvas.translate(view.getTranslationX(), view.getTranslationY() - 1.0F);
            // The tooltip is drawn by hand only while isLaidOut is false; showHelper sets it to
            // true after the viewport check.
            if (!isLaidOut) {
                view.draw(canvas);
            }
        }

        /**
         * Sets fixed dp margins on the first view (the title at the shown call sites) and the
         * second view when each is visible. The second view gets a 10dp top margin only when the
         * first is not visible.
         */
        private void applyMargins(TextView tooltip, TextView actions) {
            boolean hasTooltip = tooltip != null && (tooltip.getVisibility() == View.VISIBLE ? 1 : 0) == 1;

            if (hasTooltip) {
                LinearLayout.LayoutParams tooltipParams = (LinearLayout.LayoutParams) tooltip.getLayoutParams();
                tooltipParams = tooltipParams != null ? tooltipParams : new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                tooltipParams.topMargin = dpToPx(10);
                tooltipParams.leftMargin = dpToPx(2);
                tooltipParams.bottomMargin = dpToPx(5);
                tooltipParams.rightMargin = dpToPx(16);
                tooltip.setLayoutParams(tooltipParams);
            }

            if (actions != null && (actions.getVisibility() == View.VISIBLE ? 1 : 0) == 1) {
                LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) actions.getLayoutParams();
                buttonParams = buttonParams != null ? buttonParams : new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                int extraTopMargin = hasTooltip ? 0 : 10;
                buttonParams.topMargin = dpToPx(extraTopMargin);
                buttonParams.leftMargin = dpToPx(2);
                buttonParams.bottomMargin = dpToPx(10);
                buttonParams.rightMargin = dpToPx(16);
                actions.setLayoutParams(buttonParams);
            }
        }

        /**
         * Finds the title and body in the built view, styles them, sets the frame padding and lays
         * out the action buttons. The tooltip container is then widened to MATCH_PARENT unless
         * there are actions and no positive container width.
         */
        private void setupViews(final boolean includeBottomSpacing) {
            titleView = (TextView) view.findViewById(R.id.apx_title_text);
            bodyView = (TextView) view.findViewById(R.id.apx_helper_text);

            JSONObject audienceData = (helperConfig.getLayoutConfig());
            // isBlacklisted is true only when a layout config exists and its m_temp is right_i.
            // Only then are both texts capped at maxWidth / 1.5, so 900 gives 600.
            boolean isBlacklisted = !(audienceData != null
                    && audienceData.optString("m_temp", "top_i").equals("right_i")
                    ? false : true);

            if (isBlacklisted) {
                bodyView.setMaxWidth((int) (maxWidth / 1.5));
                titleView.setMaxWidth((int) (maxWidth / 1.5));
            }

            layoutTexts(titleView, bodyView);
            adjustForButtons(bodyView, actions);

            // Frame padding is 15px when called with true. With false it is 7 when hasHelper is
            // set, otherwise 0.
            int padding = 15;

            if (!includeBottomSpacing) {
                padding = hasHelper ? 7 : 0;
            }

            view.setPadding(padding, padding, padding, padding);

            ButtonsLayout buttonsLayout = view.findViewById(R.id.apx_custom_buttons_layout);
            ViewUtils.layoutButtons(
                    actions,
                    buttonsLayout,
                    this,
                    maxWidth,
                    bodyMax,
                    indent,
                    targetPlacement,
                    titleView,
                    bodyView);

            if (includeBottomSpacing && targetPlacement.equals(Placement.TOP)) {
                // The arithmetic test is just hasHelper2. Bottom spacing is added for a TOP
                // placement with that flag set and no actions.
                if ((hasHelper2 ? 87 : 23) != 23 && actions.size() < 1) {
                    applyBottomSpacing(bodyView);
                }
            }

            // With at least one action and a container width of zero or less, the method stops
            // here. In every other case the tooltip container is set to MATCH_PARENT.
            if ((actions.size() >= 1 ? 21 : 27) != 27) {
                if (helperConfig.getContainerWidth() <= 0) {
                    return;
                }
            }
            view.findViewById(R.id.ixtelin_tooltip_container).getLayoutParams().width =
                    LinearLayout.LayoutParams.MATCH_PARENT;
        }

        private static int oddCounter = 1;
        public static final byte[] encoded;
        private static final List<Placement> placementOrder;
        private static final List<Placement> fallbackPlacementOrder;
        private static int evenCounter;
        /**
         * Set by reportError and by the unknown-layout path in showHelper. Once set, dispatchDraw,
         * onLayout, onMeasure and onTouchEvent stop early.
         */
        protected boolean hasError;
        private String backgroundColor;
        private double alpha;
        private View anchorView;
        protected boolean highlightEnabled;
        private boolean showBullets;
        private boolean hasSkipOrNextLink;

        /**
         * Marks the helper as failed: clears the IN_LINE status, marks it not displayed, logs the
         * message under layout, and sets hasError so later draw, layout, measure and touch calls
         * do nothing.
         */
        private void reportError(String message) {
            UIManager.getInstance().setStatus("IN_LINE", false);
            isDisplayed = false;
            Logger.e("layout", message, null);
            hasError = true;
        }

        /**
         * Runs only for dismissable helpers with an animation type, and cancels any earlier
         * animator first so two never run together. bounce and cycle move the whole view between
         * -4 and 4px forever, reversing each time. blink uses a layout animation, and fade and
         * slide do nothing here.
         */
        private void startAnimation() {
            if (!isDismissable || animationType.isEmpty()) {
                return;
            }
            if (animator != null) {
                animator.cancel();
            }
            // TOP and BOTTOM animate translationY, while LEFT and RIGHT animate translationX.
            int axis = (placement == Placement.TOP || placement == Placement.BOTTOM) ? 2 : 1;
            String property = axis == 1 ? View.TRANSLATION_X.getName() : View.TRANSLATION_Y.getName();
            switch (animationType) {
                case "blink":
                    setLayoutAnimation(AnimationUtils.loadLayoutAnimation(hostContext, R.anim.apx_blink_lo));
                    break;
                case "bounce":
                case "cycle":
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

        /**
         * Returns four pixel values from msg_margins in the order they were read, with defaults of
         * 16dp, 0, 16dp, 0. At density 2 with no config the result is [32, 0, 32, 0].
         */
        private JSONArray readMargins() {
            JSONObject styleJson = config.getStyleJson();
            JSONArray mArray = styleJson.optJSONArray("msg_margins");
            int bottomDp = dpToPx(16f);
            int rightDp = 0;
            int leftDp = dpToPx(16f);
            int topDp = 0;
            if (mArray != null) {
                try {
                    bottomDp = dpToPx((float) mArray.getInt(0));
                    rightDp = dpToPx((float) mArray.getInt(1));
                    leftDp = dpToPx((float) mArray.getInt(2));
                    topDp = dpToPx((float) mArray.getInt(3));
                } catch (JSONException e) {
                    // values read before the bad entry are kept
                }
            }

            JSONArray array = new JSONArray();
            array.put(bottomDp);
            array.put(rightDp);
            array.put(leftDp);
            array.put(topDp);
            return array;
        }

        /**
         * Sizes the container for the swipe direction and gives it a shape. center gets a plain
         * rectangle in the highlight color; left, right, up and down get a rectangle rounded on
         * one side plus a direction animation.
         */
        private void applyBackground() {
            String path = config.getShapeDirection();
            GradientDrawable backgroundShape = new GradientDrawable();
            backgroundShape.setShape(GradientDrawable.RECTANGLE);

            switch (path) {
                case "up":
                case "down": {
                    // up and down make the container twice as wide as its measured height; left
                    // and right fix it at 64dp by 128dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(container.getMeasuredHeight() * 2, container.getHeight());
                    container.setLayoutParams(layoutParams);
                    break;
                }
                case "left":
                case "right": {
                    int measure = dpToPx(64f);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measure, measure * 2);
                    container.setLayoutParams(layoutParams);
                    break;
                }
                default: {
                    break;
                }
            }
            if (path.equals("center")) {
                backgroundShape.setSize((int) contentRect.width(), (int) contentRect.height());
                backgroundShape.setColor(Color.parseColor(highlightColor));
                // highlightAlpha is a fraction from 0 to 1; 0.5 gives alpha 127.
                backgroundShape.setAlpha((int) (highlightAlpha * 255));

            } else {

                // The corner radius is the larger measured side, for example 128 for a 64 by 128
                // container, which fully rounds the chosen side.
                int measuredWidth = container.getMeasuredWidth() > container.getMeasuredHeight() ? container.getMeasuredWidth() : container.getMeasuredHeight();
                backgroundShape.setSize(measuredWidth, measuredWidth);

                switch (path) {
                    case "left":
                        // Corner radius pairs run top-left, top-right, bottom-right, bottom-left,
                        // so left rounds only the two left corners.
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

                // Any value other than center reaches this point, so an unknown direction still
                // gets the animation and color but keeps square corners.
                Animation shake = ViewStyler.createDirectionAnimation(container, path);
                container.setAnimation(shake);
                shake.start();
                backgroundShape.setColor(Color.parseColor(highlightColor));
            }
            container.setBackground(backgroundShape);
        }

        /**
         * Anti-aliased fill paint for the dimmed overlay. Alpha is a 0 to 1 fraction scaled to 0
         * to 255, so 0.7 gives 178.
         */
        private Paint createFillPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor(backgroundColor));
            paint.setAlpha((int) (alpha * 255));
            return paint;
        }

        /**
         * Inflates one button row per action into buttonsView, each with its own title, body,
         * background color, optional base64 image and click handler. The shared titleView,
         * bodyView, hasTitle and hasBody fields are overwritten for each action, so after the loop
         * they describe the last one.
         */
        private void buildButtons() {

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonsView = LayoutInflater.from(getContext()).inflate(R.layout.apx_buttons_helper_layout, this, false);
            final int padding_2 = dpToPx(8f);
            buttonsView.setPadding(padding_2, padding_2, padding_2, padding_2);
            buttonsView.setLayoutParams(layoutParams);

            int len = actions.size();
            if (len > 0) {
                int margin = dpToPx(8f);
                for (int o = 0; o < len; o++) {
                    final ButtonAction action = actions.get(o);
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(R.layout.apx_button_layout, null, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int last = len - 1;
                    // With several actions, the last gets 8dp margins and 12dp below. Each earlier
                    // one gets 8dp sides and nothing below, plus 16dp on top when it is first
                    // under a BOTTOM placement. A single action takes the else branch and gets
                    // 12dp below.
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
                    titleView = (TextView) layout.findViewById(R.id.apx_title_text);
                    bodyView = (TextView) layout.findViewById(R.id.apx_helper_text);
                    titleSpec = action.getTitle();
                    bodySpec = action.getBody();
                    // An empty title hides the title view and sets it to null, so layoutTexts and
                    // applyMargins skip it.
                    if (!(titleSpec.getText().equals(""))) {
                        hasTitle = true;
                        titleText = titleSpec.getText();
                    } else {
                        hasTitle = false;
                        titleView.setVisibility(View.GONE);
                        titleView = null;
                    }
                    // A missing body spec is handled the same way as an empty body: the view is
                    // hidden and set to null.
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
                    // mutate() keeps each button's color from changing other users of the border
                    // drawable.
                    GradientDrawable buttonBoxShape = (GradientDrawable) getResources().getDrawable(R.drawable.apx_border).mutate();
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
                                    // A click does nothing without an action config. Otherwise the
                                    // action runs with the target's context when there is a
                                    // target, or the clicked view's context when not, and
                                    // onActionComplete is called when the action finishes.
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

            // Replaces the 8dp padding set above with a fixed 15px.
            buttonsView.setPadding(15, 15, 15, 15);
        }

        /**
         * Runs only with showOverlay. It creates the dim fill paint, refreshes the target and
         * anchor, and moves targetRect onto a separate anchor's bounds. It then keeps the content
         * on screen, makes the clearing paint for the cut-out, and turns dismissal off.
         */
        private void prepareOverlay() {
            if (showOverlay) {
                final Paint fillPaint = createFillPaint();
                clipPaint = fillPaint;
                getLatestPositionOfTargetView();
                resolveAnchor();
                View view = anchorView;
                // A separate anchor's hit rect replaces targetRect and is moved to screen
                // coordinates unless positionRelative is set.
                if (view != targetView) {
                    view.getHitRect(targetRect);
                    if (!positionRelative) {
                        anchorView.getLocationOnScreen(location);
                        targetRect.offsetTo(location[0], location[1]);
                    }
                }
                if (positionMode == 1 && insetRect.left > 0) {
                    targetRect.left -= insetRect.left;
                }
                keepInsideBounds(config.getBoundsInset());
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                // CLEAR erases pixels, so anything drawn with borderPaint cuts a hole in the dim
                // layer; the white color has no visible effect.
                borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                borderPaint.setColor(Color.WHITE);
                isDismissable = false;
            }
        }

        /**
         * Defaults the anchor to the target. With a non-blank anchor id it looks the view up
         * through ARR.find, and keeps the target when the lookup throws or finds nothing.
         */
        private void resolveAnchor() {
            anchorView = targetView;
            String anchorId = config.getAnchorId();
            String anchorPath = config.getAnchorPath();
            if (TextUtils.isEmpty(anchorId.trim())) {
                return;
            }
            Pair pair = new Pair<>(null, null);
            try {
                // Lookup errors are logged and leave pair empty, so the fallback to targetView
                // below applies.
                pair = ARR.find(findAnchor(config, anchorId, anchorPath));
            } catch (Exception e) {
                Logger.e("layout", e.getMessage(), null);
            }
            Object first = pair.first;
            anchorView = first != null ? (View) first : targetView;
        }

        /**
         * Fills a byte array of 16 - 4 * endLength bytes as a running sum. The first byte is 4 *
         * length + 99, and each later byte adds the next entry of encoded, starting at index 4 - 3
         * * entLength. new String(bytes, 0) then places each byte in the low half of a char.
         */
        private static String readEncoded(short length, short entLength, int endLength) {
            byte[] valueBytes = encoded;
            byte[] result = new byte[16 - endLength * 4];
            int index = 0;
            int key = 4 - entLength * 3;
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
            return new String(result, 0);
        }
        // Input for decodeShorts when resolving encoded layout names
        public static final byte[] encodedBytes;
        protected ImageView arrowView;
        protected MotionEvent firstDownEvent;
        /**
         * Set true in showHelper after the viewport check; drawHighlight draws the tooltip view by
         * hand only while it is false.
         */
        private boolean isLaidOut;
        protected boolean isGestureAlive;
        private int maxWidth;
        private boolean hasRedirectionLinks;


        /**
         * Main build step. It reads colors and flags, rejects a target with zero or off-screen
         * bounds, and registers the pre-draw listener. It then builds the layout chosen by
         * layoutType and adds the close icon, opacity, background drawable, the view itself and
         * its entry animation. It returns false on failure and true once isReady is set.
         */
        protected boolean showHelper() {
            try {
                skipAnimation = config.shouldSkipAnimation();
                backgroundColor = config.getBackgroundColor();
                alpha = config.getAlpha();
                getLatestPositionOfTargetView();
                Rect targetRect = targetBounds;
                // An all-zero rect is treated as having no target bounds and stops the build.
                if (targetRect.top == 0 && targetRect.left == 0 && targetRect.right == 0 && targetRect.bottom == 0) {
                    reportError("View bounds are zero. Can't proceed further");
                    return false;
                }

                // The cast applies to density alone, so 2.75 becomes 2 before multiplying and
                // arrowSize is 20, not 27.
                arrowSize = (int) getResources().getDisplayMetrics().density * 10;
                // intersect both tests overlap and clips targetBounds to the viewport, so later
                // code sees only the visible part.
                if (!targetBounds.intersect(viewport)) {
                    reportError("View is not in viewport");
                    return false;
                }
                isLaidOut = true;

                resolveAnchor();
                // Detached, walkthrough and no-animation helpers never register the listener, so
                // they do not follow a moving target.
                if (anchorView.getViewTreeObserver().isAlive() && !isDetached && !isWalkthrough && !skipAnimation) {
                    anchorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                }

                int layoutIndex;
                // Standard string-switch form: the hash picks a candidate case and equals confirms
                // it, so a different string with the same hash still gives -1.
                switch (layoutType.hashCode()) {
                    case -1986199196:
                        layoutIndex = layoutType.equals("sticky_swipe") ? 0 : -1;
                        break;
                    case -1674359176:
                        layoutIndex = layoutType.equals("action_buttons") ? 1 : -1;
                        break;
                    case -1317770940:
                        layoutIndex = layoutType.equals("swipe_gesture") ? 2 : -1;
                        break;
                    case -1108264237:
                        layoutIndex = layoutType.equals("image_text_buttons") ? 3 : -1;
                        break;
                    case -1091287984:
                        layoutIndex = layoutType.equals("overlay") ? 4 : -1;
                        break;
                    case -1066345905:
                        layoutIndex = layoutType.equals("text_with_fixed_buttons") ? 5 : -1;
                        break;
                    case 778396323:
                        layoutIndex = layoutType.equals("inline_dot") ? 6 : -1;
                        break;
                    case 1544803905:
                        layoutIndex = layoutType.equals(
                                decodeChars(new char[]{}, 49 - AndroidCharacter.getMirror('0')).intern()) ? 7 : -1;
                        break;
                    case 1706140454: {
                        byte key = encodedBytes[15];
                        layoutIndex = layoutType.equals(decodeShorts(key, key, key)) ? 8 : -1;
                        break;
                    }
                    default:
                        layoutIndex = -1;
                        break;
                }
                // Builders that can fail return false straight out of showHelper. Index 4 and
                // index 8 are allowed only in a walkthrough and report an error otherwise.
                switch (layoutIndex) {
                    case 0:
                        if(!setupStickyLayout()) return false;
                        break;
                    case 1:
                        buildActionButtonsTooltip();
                        break;
                    case 2:
                        if(!buildGestureLayout()) return false;
                        isDismissable = false;
                        break;
                    case 3:
                        setupImageTooltip();
                        break;
                    case 4:
                        if(isWalkthrough) {
                            if(!loadWebContent()) return false;
                            break;
                        }
                        reportError("Layout not support for a walkthrough");
                        return false;
                    case 5:
                        buildButtonsLayout();
                        break;
                    case 6:
                        buildLineLayout();
                        break;
                    case 7:
                        setupLayout();
                        break;
                    case 8:
                        if(isWalkthrough) {
                            if(!setupWalkthroughLayout()) return false;
                            break;
                        }
                        reportError("Layout not support for a walkthrough");
                        return false;
                    default:
                        // An unmatched layout falls back to setupLayout only when scrollTarget is
                        // set. Otherwise it marks the failure directly, without calling
                        // reportError or logging.
                        if (!scrollTarget.equals("")) {
                            setupLayout();
                        } else {
                            UIManager.getInstance().updateLayoutStatus("IN_LINE", false);
                            isVisible = false;
                            hasError = true;
                            return false;
                        }
                }

                CloseIconConfig closeInfo = config.getCloseIconConfig();
                // The close icon is set up only when it is both enabled and visible.
                if (closeInfo.isEnabled() && closeInfo.isVisible()) {
                    arrowView = (ImageView) rootView.findViewById(R.id.apx_close_icon);
                    arrowView.setVisibility(View.VISIBLE);
                    String action = closeInfo.getAction();
                    int iconColor = closeInfo.getIconColor();
                    int bgColor = closeInfo.getBackgroundColor();

                    String closeType = closeInfo.getType();

                    int closeTypeIndex;
                    switch (closeType.hashCode()) {
                        case -1349088399:
                            closeTypeIndex = closeType.equals("custom") ? 0 : -1;
                            break;
                        case -1274499742:
                            closeTypeIndex = closeType.equals("filled") ? 1 : -1;
                            break;
                        case -1039745817:
                            closeTypeIndex = closeType.equals("normal") ? 2 : -1;
                            break;
                        default:
                            closeTypeIndex = -1;
                    }

                    switch (closeTypeIndex) {
                        case 0:
                            String iconUrl = closeInfo.getImagePath();
                            try {
                                if (!Objects.equals(iconUrl, "")) {
                                    AssetManager assets = SDKController.getInstance().getContext().getAssets();
                                    InputStream stream;
                                    // Opens the icon asset through a class resolved at runtime
                                    try {
                                        Object[] args = {assets, iconUrl};
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        stream = (InputStream) ((Class<?>) ClassResolver.resolve(17 - (packedPositionForGroup
                                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                                (char) (13715 - View.MeasureSpec.getSize(0)),
                                                -1 - TextUtils.indexOf("", '0')))
                                                .getMethod("InstrumentAction", AssetManager.class, String.class)
                                                .invoke(null, args);
                                    } catch (Throwable invocationError) {
                                        // Reflection wraps errors thrown by the called method, so
                                        // the cause is rethrown to surface the real failure.
                                        Throwable cause = invocationError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw invocationError;
                                    }
                                    Bitmap bitmap;
                                    try {
                                        bitmap = BitmapFactory.decodeStream(stream);
                                    } finally {
                                        // The stream is closed even when decoding throws.
                                        // decodeStream returns null for unreadable data, and
                                        // setting a null bitmap clears the icon.
                                        if (stream != null) stream.close();
                                    }
                                    arrowView.setImageBitmap(bitmap);
                                }
                            } catch (Exception loadError) {
                                Logger.e("layout" , loadError.getMessage() , null);
                            }
                            break;
                        case 1:
                            String shape = closeInfo.getShape();
                            arrowView.setColorFilter(iconColor);
                            GradientDrawable shapeDrawable = new GradientDrawable();
                            // Shape 1 is GradientDrawable.OVAL and 0 is RECTANGLE. Any other shape
                            // sets a plain background color, which setBackground with the shape
                            // drawable then replaces.
                            if (shape.equals("circle")) {
                                shapeDrawable.setShape(1);
                            } else if (shape.equals("rectangle")) {
                                shapeDrawable.setShape(0);
                            } else {
                                arrowView.setBackgroundColor(bgColor);
                            }
                            shapeDrawable.setColor(bgColor);
                            arrowView.setBackground(shapeDrawable);
                            break;
                        case 2:
                            arrowView.setColorFilter(iconColor);
                            break;
                    }


                    // The close icon's parent must be a LinearLayout for this cast. Margins and
                    // size come from config dp values.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                    lp.topMargin = ViewStyler.dpToPx(closeInfo.getMarginTop());
                    lp.rightMargin = ViewStyler.dpToPx(closeInfo.getMarginRight());
                    lp.height = ViewStyler.dpToPx(closeInfo.getHeight());
                    lp.width = ViewStyler.dpToPx(closeInfo.getWidth());
                    arrowView.setLayoutParams(lp);
                    arrowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dismiss passes false and cancel passes true to dismissWithReason;
                            // any other action value makes the icon do nothing.
                            if (action.equals("dismiss")) {
                                ButtonsDotsView.this.dismissWithReason(false, "close_icon_clicked");
                            } else if (action.equals("cancel")) {
                                ButtonsDotsView.this.dismissWithReason(true, "close_icon_clicked");
                            }

                        }
                    });
                }

                // set opacity
                if (opacity > 0 && opacity <= 1.0) {
                    // Opacity outside (0, 1], such as 0 or 1.5, leaves the root view's alpha
                    // unchanged.
                    rootView.setAlpha((float) opacity);
                }

                // Only the layout types not listed here can get the PlayerSession background, and
                // only when no flow target matches this helper's target.
                if (!layoutType.equals("inline_dot") && !layoutType.equals("inline_without_dot")
                        && !layoutType.equals("swipe_gesture") && !layoutType.equals("overlay")
                        && !layoutType.equals("sticky_swipe")) {
                    boolean hasTriggeredElement = false;
                    byte key = encodedBytes[15];
                    if (!layoutType.equals(decodeShorts(key, key, key)) && config.getFlowInfo() != null) {
                        String flowTargetKey = config.getTargetKey();
                        String targetId = this.targetId;
                        // A flow with an empty target key counts as matching, so no PlayerSession
                        // background is added.
                        hasTriggeredElement = flowTargetKey.equals(targetId) ||
                                (config.getTargetKey().isEmpty());
                    }
                    if(!hasTriggeredElement) {
                        // Compact helpers pass 2.0 for this argument, others 2.5.
                        listener = new PlayerSession(offsetX, offsetY, (isCompact ? 2.0F : 2.5F),
                                themeColor, placement, config, viewport);
                        rootView.setBackground((PlayerSession) listener);
                    }
                }

                String type = layoutType;
                boolean isStickySwipe = type.equals("sticky_swipe");

                // sticky_swipe replaces the listener with an ActionListener used as the
                // background.
                if (isStickySwipe) {
                    listener = new ActionListener(themeColor, opacity, config.getPosition().equals("left"));
                    rootView.setBackground((ActionListener) listener);
                }

                if (!isWalkthrough) {
                    String hasRedirection = layoutType;
                    // Walkthrough helpers, and swipe gestures with no target id and a center
                    // position, are not added to this view here.
                    if (hasRedirection.equals("swipe_gesture") && targetId.equals("") && config.getPosition().equals("center")) {
                        // do nothing
                    } else {
                        addView(rootView);
                    }
                }

                // When animation is skipped, the overlay is prepared right away instead of fading
                // in.
                if (!skipAnimation) {
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.apx_fade_in);
                    fadeInAnimation.setDuration(500);
                    setAnimation(fadeInAnimation);
                    fadeInAnimation.start();
                } else {
                    prepareOverlay();
                }

                // Dismissable sticky swipes slide 20px toward their side: -20 for left, 20
                // otherwise.
                if (isDismissable) {
                    if (layoutType.equals("sticky_swipe")) {
                        boolean isLeft = config.getPosition().equals("left");
                        ViewStyler.createSlideAnimator(this, maxWidth, isLeft ? -20 : 20, duration).start();
                    }
                }

                isReady = true;
                // Swipe gestures stop tracking the target once built and are marked shown right
                // away.
                if (layoutType.equals("swipe_gesture")) {
                    detachPreDrawListener();
                    UIManager.getInstance().markHelperShown(helperId);
                }

                return true;

            } catch (Throwable throwable) {
                // Any throwable, checked or not, is rethrown through rethrowUnchecked, so callers
                // see no checked exceptions.
                throw rethrowUnchecked(throwable);
            }
        }
        private static int flowCounter = 1;
        public static final byte[] ENCODED_BYTES;
        private static int flowState;
        /**
         * Scratch rect shared by dispatchDraw, onLayout and onTouchEvent; each fills it before
         * using it.
         */
        private final Rect frameRect = new Rect();

        /**
         * Converts dp to pixels with the display density and truncates, so at density 2.75 10dp
         * becomes 27px.
         */
        protected int dpToPx(final float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }

        /**
         * Pinned helpers call this instead of drawHighlight; in this class it draws nothing.
         */
        protected void drawIndicator(final Canvas canvas) {
        }

        /**
         * Sets arrowBounds to targetRect grown by the geometry's padding in dp, and equal to
         * targetRect when there is no padding. onTouchEvent uses these bounds under an overlay.
         */
        protected void computeTouchBounds(final TargetGeometry targetGeometry) {
            int leftOffset = 0;
            int rightOffset = 0;
            int topOffset = 0;
            int botOffset = 0;
            if (targetGeometry.hasPadding()) {
                leftOffset = dpToPx((float) targetGeometry.getLeftPadding());
                rightOffset = dpToPx((float) targetGeometry.getRightPadding());
                topOffset = dpToPx((float) targetGeometry.getTopPadding());
                botOffset = dpToPx((float) targetGeometry.getBottomPadding());
            }
            arrowBounds = new RectF(
                    targetRect.left - leftOffset, targetRect.top - topOffset,
                    targetRect.right + rightOffset, targetRect.bottom + botOffset
            );
        }

        /**
         * Finds where the arrow meets the target on the given side, relative to the content
         * bounds, then moves it 15px back along that edge. RIGHT with target right 300, center y
         * 500 and content at (320,450) gives (-20, 50), then (-20, 35).
         */
        void computeAnchorPoint(final Placement placement, final Point pivot, final int offset) {
            if (placement == Placement.BOTTOM) {
                pivot.x = targetRect.centerX();
                pivot.y = targetRect.bottom + 20;
            } else if (placement == Placement.TOP) {
                pivot.x = targetRect.centerX();
                pivot.y = targetRect.top;
            } else if (placement == Placement.RIGHT) {
                pivot.x = targetRect.right;
                pivot.y = targetRect.centerY();
            } else if (placement == Placement.LEFT) {
                pivot.x = targetRect.left;
                pivot.y = targetRect.centerY();
            }

            // Adjust the coordinates to be relative to the overlay
            pivot.x -= contentPadding.left;
            pivot.y -= contentPadding.top;

            final byte key = ENCODED_BYTES[15];
            // For one display type, the first readMargins entry is also subtracted from x.
            if (displayType.equals(decodeString(key, key, key))) {
                final JSONArray margins = readMargins();
                try {
                    pivot.x -= margins.getInt(0);
                } catch (final JSONException ignored) {
                }
            }

            if (placement == Placement.LEFT || placement == Placement.RIGHT) {
                pivot.y -= 15;
            } else if (placement == Placement.TOP || placement == Placement.BOTTOM) {
                pivot.x -= 15;
            }
        }

        /**
         * Pinned helpers ignore this; others are dismissed with false and the given reason.
         */
        public void hideWithReason(String str) {
            if (!isPinned) {
                dismiss(false, str);
            }
        }

        /**
         * Draws the children first, then may start a configured animation. Under an overlay it
         * dims the visible window frame and clears the highlight. It stops early on an error, a
         * missing paint, or a missing target or content view.
         */
        @Override
        public void dispatchDraw(final Canvas canvas) {
            super.dispatchDraw(canvas);

            if (hasError) {
                return;
            }

            // Runs only while animateOnLayout is false, and sets it once an animation starts, so
            // this happens at most once until the flag is cleared again.
            if (OnboardingConfig.getAnimationConfig().isEnabled() && !animateOnLayout) {
                if (startAnimation(
                        OnboardingConfig.getAnimationConfig().getType(), OnboardingConfig.getAnimationConfig().getDuration()
                )) {
                    animateOnLayout = true;
                }
            }

            // clipPaint is null until prepareOverlay creates it, so nothing is dimmed before then.
            if (clipPaint == null) {
                return;
            }

            // Outside the overlay type, both the clearing paint and the highlight bounds must
            // exist before drawing.
            if (hasOverlay && !displayType.equals("overlay") && (borderPaint == null || arrowBounds == null)) {
                return;
            }

            if (targetView == null || contentView == null) {
                reportError("Unknown state");
                return;
            }

            if (hasOverlay) {
                try {
                    // A hardware layer keeps the CLEAR cut-out to this view's own layer instead of
                    // erasing what lies beneath it.
                    setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    canvas.translate(0, 0);

                    if (displayType.equals("overlay")) {
                        // get the entire content of the window
                        final View contentRoot = targetView.getRootView().findViewById(android.R.id.content);
                        contentRoot.getWindowVisibleDisplayFrame(frameRect);

                        // Enforce starting at the origin
                        frameRect.left = 0;
                        frameRect.top = 0;
                    } else {
                        targetView.getRootView().getWindowVisibleDisplayFrame(frameRect);
                    }

                    // Moves the frame down by topInset when the status bar height is zero but an
                    // inset is set.
                    if (applyTopInset && statusBarHeight == 0 && topInset != 0) {
                        frameRect.top += topInset;
                        frameRect.bottom += topInset;
                    }

                    // For orientation 1 with a left inset, the frame is moved back to x = 0 and
                    // keeps its width.
                    if (orientation == 1 && frameRect.left > 0) {
                        frameRect.right -= frameRect.left;
                        frameRect.left = 0;
                    }

                    final int clipTop;
                    // With no status bar height the clip starts 2px above the top; otherwise the
                    // bottom is pulled up by the status bar height.
                    if (statusBarHeight == 0) {
                        clipTop = -2;
                    } else {
                        frameRect.bottom -= statusBarHeight;
                        clipTop = 0;
                    }

                    canvas.clipRect(frameRect.left, clipTop, frameRect.right, frameRect.bottom);
                    // Fills the clipped frame with the dim paint; drawHighlight then clears the
                    // highlight area out of it.
                    canvas.drawRect(frameRect.left, clipTop, frameRect.right, frameRect.bottom, clipPaint);

                    if (!displayType.equals("overlay")) {
                        if (isPinned) {
                            drawIndicator(canvas);
                            return;
                        }

                        drawHighlight(canvas);
                    }
                } catch (final Exception e) {
                    // Any drawing error tears the helper down instead of leaving a half-drawn
                    // overlay.
                    teardown(true);
                }
            }
        }

        /**
         * Same rule as hideWithReason: pinned helpers ignore it, others are dismissed with false
         * and the reason.
         */
        public void closeWithReason(String str) {
            if (!isPinned) {
                dismiss(false, str);
            }
        }

        @Override
        protected void resetForNewTarget() {
            resetState();
        }

        /**
         * Previews and helpers that cannot show stop here. Others update the show count and the
         * IN_LINE state, and the shown event is tracked only for unpinned helpers.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();

            if (this.isPreview) {
                return;
            }

            if (!canShow()) {
                return;
            }

            if (!isPinned) {
                UIManager.getInstance().trackEvent("inline_shown", configId, eventSource);
            }

            ContextEvaluator.getInstance().updateShowCount(configId);

            UIManager.getInstance().setState("IN_LINE", true);
        }

        /**
         * Lays out the content. When the layout changed or the helper is not pinned, it refreshes
         * the target position and re-runs placement with the preferred side first. Finally it
         * raises this view and the content above their siblings unless the layout is external.
         */
        @Override
        public void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
            super.onLayout(changed, l, t, r, b);

            if (hasError) {
                return;
            }

            // The overlay type fills the parent's visible window frame and needs no placement.
            if (displayType.equals("overlay")) {
                if (contentView != null && parentLayout != null) {
                    parentLayout.getRootView().getWindowVisibleDisplayFrame(frameRect);
                    contentView.layout(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom);
                }

                return;
            }

            if (contentView != null) {
                contentView.layout(contentView.getLeft(), contentView.getTop(), contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            }

            if (changed || !isPinned) {
                getLatestPositionOfTargetView();

                if (contentView != null) {
                    // Clears the flag so positionTooltip, which returns at once while it is set,
                    // places the tooltip again.
                    isVisibleFlag = false;

                    // Try the preferred placement first, then the remaining directions
                    final List<Placement> presets = alternatePresets;
                    presets.clear();
                    presets.addAll(DIRECTIONS);
                    presets.remove(preferredPlacement);
                    presets.add(0, preferredPlacement);

                    switch (displayType) {
                        case "sticky_swipe":
                            positionView();
                            break;
                        case "swipe_gesture":
                            alignToAnchor();
                            break;
                        default:
                            positionTooltip(presets);
                            break;
                    }
                }
            }

            // bringChildToFront reorders the parent's children, so this view and then the content
            // are drawn above the rest.
            if (!isExternalLayout) {
                parentLayout.bringChildToFront(this);
                parentLayout.bringChildToFront(contentView);
            }
        }

        /**
         * Measures the content within the parent's limits, with exact sizes for swipe gestures and
         * an optional width percentage. This view takes the given size, except when the content is
         * gone and it collapses to zero.
         */
        @Override
        public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (hasError) {
                return;
            }

            if (isExternalLayout) {
                return;
            }

            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Unspecified modes become 0, so the AT_MOST specs built below allow no space.
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                widthSize = 0;
            }

            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightSize = 0;
            }

            if (contentView == null) {
                setMeasuredDimension(widthSize, heightSize);
                return;
            }

            // A hidden child collapses this view
            if (contentView.getVisibility() == View.GONE) {
                setMeasuredDimension(0, 0);
                return;
            }

            int childWidth;
            final int childHeight;
            final String direction = OnboardingConfig.getSwipeDirection();
            if (displayType.equals("swipe_gesture")) {
                // Left and right swipes make the content exactly twice as tall as its measured
                // width (64 gives 128); up and down make it twice as wide as its height. Any other
                // direction leaves both specs at 0, which is an UNSPECIFIED spec.
                switch (direction) {
                    case "left":
                    case "right": {
                        setMinimumHeight(contentView.getMeasuredWidth() * 2);
                        childHeight = MeasureSpec.makeMeasureSpec(contentView.getMeasuredWidth() * 2, MeasureSpec.EXACTLY);
                        childWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
                        break;
                    }
                    case "up":
                    case "down": {
                        setMinimumWidth(contentView.getMeasuredHeight() * 2);
                        childWidth = MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight() * 2, MeasureSpec.EXACTLY);
                        childHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
                        break;
                    }
                    default: {
                        childWidth = 0;
                        childHeight = 0;
                        break;
                    }
                }
            } else {
                childHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
                childWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
            }

            // A width percentage overrides the child's width
            if (OnboardingConfig.getWidthPercentage() > 0) {
                final float width = availableWidth * ((float) OnboardingConfig.getWidthPercentage() / 100.0F);
                childWidth = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY);
            }

            contentView.measure(childWidth, childHeight);

            setMeasuredDimension(widthSize, heightSize);
        }

        /**
         * Swipe gestures dismiss on any touch. Inline content consumes touches on itself. Touches
         * on the target are forwarded to it, and other touches are either consumed under an
         * overlay or passed to handleTouch.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (hasError) {
                return false;
            }

            final int rawX = (int) ev.getX();
            final int rawY = (int) ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps a copy of the down event, because obtain makes a new event that survives
                // after the system recycles ev.
                firstDownEvent = MotionEvent.obtain(ev);
            }

            if (displayType.equals("swipe_gesture")) {
                dismiss(false, "swipe");
                return false;
            }

            if (uiType.equals("inline") && (contentView != null)) {
                contentView.getHitRect(frameRect);

                if (hasOverlay) {
                    location[0] = (int) contentView.getTranslationX();
                    // Under an overlay the content is drawn at its translation minus 1px, so the
                    // hit rect is placed the same way.
                    location[1] = (int) contentView.getTranslationY() - 1;
                } else {
                    contentView.getLocationOnScreen(location);
                }

                frameRect.offsetTo(location[0], location[1]);
                // Shifts the content rect up by the status bar height before testing the touch.
                frameRect.top -= statusBarHeight;
                frameRect.bottom -= statusBarHeight;

                if (!passThroughTouches && frameRect.contains(rawX, rawY)) {
                    return true;
                }
            }

            if (targetView != null) {
                getLatestPositionOfTargetView();

                if (orientation == 1 && horizontalInset > 0 && displayFrame.left > 0) {
                    location[0] -= horizontalInset;
                    targetRect.offsetTo(location[0], location[1]);
                }

                // Under an overlay the padded highlight bounds are tested; without one, the plain
                // target bounds are tested.
                final boolean isBounded = hasOverlay ? arrowBounds.contains(rawX, rawY) : targetRect.contains(rawX, rawY);

                if (!passThroughTouches && !isBounded) {
                    // Outside the target and without pass-through, the touch is consumed only when
                    // there is an overlay.
                    return hasOverlay;
                }

                // Forward touches inside the target to the target view
                if (isBounded) {
                    // Sends the stored down event before the current one, so the target receives
                    // the gesture's down event first.
                    if (firstDownEvent != null) {
                        targetView.dispatchTouchEvent(firstDownEvent);
                    }

                    targetView.dispatchTouchEvent(ev);
                }
            }

            return handleTouch(
                    ev, arrowBounds, hasOverlay
            );
        }
    }



    /**
     * Builders for the carousel layout with buttons and dots, the plain message layout, web
     * content and the image tooltip. Each one creates rootView, and the carousel and message
     * builders finish with setupViews(true).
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
        /**
         * Scratch rect for the parent's screen bounds in loadWebContent.
         */
        private final Rect anchorRect = new Rect();

        /**
         * Builds the carousel layout: image row, message alignment, margins, divider, previous and
         * next buttons, dots and counter, then calls setupViews(true). It returns false for a
         * missing or empty carousel config, and reports an error for a side placement that uses
         * any of these controls.
         */
        private boolean setupButtonsAndDots() {
            int i = values + 117;
            InstrumentAction = i % 128;
            int i1 = i % 2;
            JSONObject buttonsConfig = ref.getCarouselConfig();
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
                // Continues for TOP and BOTTOM placements, or for side placements when no
                // previous, next or progress spec and no divider is set.
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_carousal_layout, this, false);
                LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(R.id.apx_ob_layout);
                ImageView imageView = (ImageView) buttonsLayout.findViewById(R.id.apx_onboarding_icon);
                LinearLayout messageLayout = (LinearLayout) buttonsLayout.findViewById(R.id.apx_msg_layout);
                setupImageRow(buttonsLayout, buttonsConfig.optString("m_temp", "top_i"), imageView,
                        buttonsConfig.optJSONArray("i_margins"));
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so fixed_width stretches the carousel
                // across its parent.
                int width = buttonsConfig.optBoolean("fixed_width", false) ? -1 : -2;
                String mMessagePosition = buttonsConfig.optString("m_pos", "center");
                ViewGroup.MarginLayoutParams newParams = new LinearLayout.LayoutParams(width, -2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                // An unknown m_pos leaves the message with default gravity.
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
                JSONArray marginsArray = readMargins();
                try {
                    // readMargins always returns four entries, so these reads do not reach the
                    // catch.
                    newParams.setMargins(marginsArray.getInt(0), marginsArray.getInt(1), marginsArray.getInt(2),
                            marginsArray.getInt(3));
                } catch (JSONException e) {
                }
                rootView.setLayoutParams(newParams);
                View dividerView = rootView.findViewById(R.id.apx_divider);
                if (hasDivider) {
                    // Divider defaults are 3dp high, wrap-content width and black; an unparsable
                    // color also falls back to black.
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
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-2, 3);
                    dividerParams.height = dpToPx((float) dividerHeight);
                    int widthPx = dpToPx((float) dividerWidth);
                    // A divider width of zero or less becomes WRAP_CONTENT.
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
                // All three controls start hidden; the checks below turn on only the configured
                // ones.
                headerText.setVisibility(View.GONE);
                bodyText.setVisibility(View.GONE);
                counterView.setVisibility(View.GONE);
                // The counter row is shown when counter is on with a progress spec, or otherwise
                // when either button spec exists.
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
                // Dots need both a progress spec and the dots flag. One dot is drawn per step,
                // with the current step in the active color.
                if (progressColor != null) {
                    if (buttonsConfig.optBoolean("dots")) {
                        String inActiveDotColor = buttonsConfig.optString("d_icolor", "#FFFFFF");
                        String activeDotColor = buttonsConfig.optString("d_acolor", "#87CEEB");
                        LinearLayout dotsLayout = (LinearLayout) counterliLayout.findViewById(R.id.apx_dots_layout);
                        JSONArray dotPadding = progressColor.getMargins();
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
                        // The text is split at its first '/'. For example, "2/5" gives current 2
                        // and total 5, and "10/12" gives 10 and 12. The text is not checked before
                        // parsing.
                        int dotLockNo = Integer.parseInt(dotIPosition.substring(dotIPosition.indexOf('/') + 1));
                        int currentDotPosition = Integer.parseInt(dotIPosition.substring(0, dotIPosition.indexOf('/')));
                        int activeDotColor1;
                        int inActiveDotColor1;
                        try {
                            activeDotColor1 = Color.parseColor(activeDotColor);
                            inActiveDotColor1 = Color.parseColor(inActiveDotColor);
                        } catch (IllegalArgumentException e) {
                            activeDotColor1 = Color.parseColor("#87CEEB");
                            inActiveDotColor1 = Color.parseColor("#FFFFFF");
                        }
                        // The dot index is zero-based, so step 2 of 5 colors the second dot (index
                        // 1) active.
                        for (int i5 = 0; i5 < dotLockNo; i5++) {
                            LinearLayout dot = new LinearLayout(context);
                            // Dot size is twice the radius in dp, so the default radius 4 gives
                            // 8dp, with a 3dp default gap to the right of each dot.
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
         * Uses the carousel message layout when a non-empty carousel config exists, otherwise the
         * plain helper layout, and calls setupViews(true) in both cases.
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
                        // Leaving the labeled block skips the plain fallback layout below.
                        break inflated;
                    }
                }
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
         * Builds a hidden WebView page from the config's url, or from its inline data when url is
         * empty. The page is shown once loading finishes without an error, and ixtelin links are
         * routed to next, prev and skip. When data is missing, the error is reported and false is
         * returned.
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
                    hasSkipOrNextLink = false;
                    boolean isUrl;
                    if (TextUtils.isEmpty(content)) {
                        // getString throws JSONException when data is absent, which leads to the
                        // Unknown error report below.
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
                    // Starts invisible and not drawing, so a page that fails to load never
                    // appears.
                    rootView.setVisibility(View.INVISIBLE);
                    rootView.setWillNotDraw(true);
                    WebView webView = new WebView(getContext());
                    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    // Remote debugging is turned on only for debuggable apps on API 19 and later.
                    if (Build.VERSION.SDK_INT >= 19
                            && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setFitsSystemWindows(true);
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.setVerticalScrollBarEnabled(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The initial scale is density times 100 percent, so density 3 gives 300.
                    webView.setInitialScale((int) (getResources().getDisplayMetrics().density * 100.0F));
                    ((LinearLayout) rootView).addView(webView);
                    final boolean skipOrNextInPage = hasSkipOrNextLink;
                    webView.setWebViewClient(new WebViewClient() {
                        // Set by onReceivedError, so onPageFinished keeps the page hidden after
                        // any reported load error.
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

                        // Every URL load returns true, so the WebView never navigates by itself.
                        // Only ixtelin links with a next, prev or skip host cause an action.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView hWLWebView, String url) {
                            if (hWLWebView != null && url != null) {
                                Uri uri = Uri.parse(url);
                                if (uri != null && uri.getScheme() != null && uri.getHost() != null
                                        && uri.getScheme().equals("ixtelin")) {
                                    switch (uri.getHost()) {
                                        case "next":
                                            // next moves on only for the tap direction or for
                                            // pages that are not full screen.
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
                    if (!fullScreen) {
                        // Outside full screen, any touch on the page dismisses the helper and is
                        // consumed.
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
                        // Inline data is loaded as HTML with utf-8 encoding.
                        webView.loadData(content, "text/html", "utf-8");
                        int i3 = InstrumentAction + 11;
                        BaseHelperView.values = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    clipPaint = createClipPaint();
                    // In full screen, leave room for the status bar unless the parent is already below it
                    int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int topOffset;
                    // The status bar offset applies only in full screen and only when the system
                    // resource exists.
                    if (identifier <= 0 || !fullScreen) {
                        topOffset = 0;
                    } else {
                        topOffset = getResources().getDimensionPixelOffset(identifier);
                    }
                    if (topOffset > 0) {
                        parentView.getHitRect(anchorRect);
                        parentView.getLocationOnScreen(location);
                        anchorRect.offsetTo(location[0], location[1]);
                        // When the parent does not start at the top of the screen, it already sits
                        // below the status bar, so no offset is added.
                        if (anchorRect.top != 0) {
                            topOffset = 0;
                        }
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    // Height is the full display height in pixels, and the view is then moved down
                    // by the offset.
                    params.height = getResources().getDisplayMetrics().heightPixels;
                    rootView.setLayoutParams(params);
                    rootView.setY(topOffset);
                    clipPaint = createClipPaint();
                    parentView.addView(rootView);
                    return true;
                } catch (JSONException e) {
                    SDKController.getInstance().logException("hWL", e);
                    message = "Unknown error";
                }
            }
            reportError(message);
            return false;
        }

        /**
         * Inflates the image tooltip and styles its title and body. A base64 icon is shown when
         * the icon string is set and hidden otherwise. Action buttons are laid out on the right,
         * and the root gets 15px padding.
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
            rootView.setPadding(15, 15, 15, 15);
        }
    }
}
