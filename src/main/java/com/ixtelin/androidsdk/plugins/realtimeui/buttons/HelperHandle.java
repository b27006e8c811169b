package com.ixtelin.androidsdk.plugins.realtimeui.buttons;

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

class HelperHandle {

    private final ButtonsDotsView view;

    HelperHandle(String filter, HelperConfig controlData, Context context) {
        view = new ButtonsDotsView(context, controlData, filter);
    }

    void show(String filter) {
        view.show(true, filter);
    }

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

    void hide() {
        this.show(null);
    }

    public boolean dismissIfReady() {
        if (view.inline) {
            view.dismiss();
        }
        return true;
    }

    static class ButtonsDotsView extends BaseHelperView {

        private static long cipherKey;
        private static int branchCounter = 1;
        public static final byte[] CIPHER_DATA;
        public static final int CIPHER_SEED;
        private static final List<Placement> DIRECTIONS, alternatePresets;
        private static int branchState;

        static {
            initCipherKey();
            CIPHER_DATA = new byte[]{};
            CIPHER_SEED = 170;
            Placement[] placements = {Placement.LEFT, Placement.RIGHT, Placement.TOP, Placement.BOTTOM};
            DIRECTIONS = new ArrayList<>(Arrays.asList(placements));
            alternatePresets = new ArrayList<>(DIRECTIONS);
        }

        protected ImageView iconView;
        protected boolean touchConsumed;
        protected MotionEvent lastTouchEvent;
        protected Paint highlightPaint;
        protected String label;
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
        private int duration = 400;
        private int animationDelay = 500;
        private final Rect tempRect = new Rect();
        private final Point tempPoint = new Point();
        private final int swipeThreshold = 30;
        private final Rect viewBounds = new Rect();
        private boolean animateOnLayout = true;
        private boolean swipeStarted = false;
        private boolean swipeFinished = false;
        protected boolean isDismissable;
        private final String animationType;

        // Strips the first four key chars and XORs the rest with them and with the position-scaled key
        private static String decode(char[] chars, int seed) {
            String result;
            synchronized (StringCipher.LOCK) {
                char[] decoded = StringCipher.unscramble(cipherKey, chars, seed);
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

        public ButtonsDotsView(Context context, HelperConfig data, String id) {
            super(context, data, id);
            if (!inline) {
                UIManager.getInstance().setFlag("IN_LINE", false);
            }
            duration = data.getDuration();
            duration = duration <= 0 ? 400 : duration;
            isDismissable = data.isDismissable();
            animationType = data.getAnimationType();
            preDrawListener = () -> {
                try {
                    if (!isLayoutReady(this)) {
                        buildLayout(this);
                        return true;
                    }

                    if (targetView != null && tooltipView != null) {
                        targetLocation[1] = 0;
                        targetLocation[0] = 0;
                        getLatestPositionOfTargetView();
                        if (!targetRect.intersect(visibleRect)) {
                            tooltipView.setVisibility(INVISIBLE);
                            return true;
                        }
                        if (lastLocation == null) {
                            lastLocation = new int[]{targetLocation[0], targetLocation[1]};
                        }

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
                                    alternatePresets.clear();
                                    alternatePresets.addAll(DIRECTIONS);
                                    alternatePresets.remove(placement);
                                    alternatePresets.add(0, placement);
                                    positionTooltip(alternatePresets);
                                    break;
                            }
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                                targetView.isAttachedToWindow()) {
                            if (isTargetVisible())
                                tooltipView.setVisibility(VISIBLE);
                            else
                                tooltipView.setVisibility(INVISIBLE);
                        }
                        lastLocation[0] = targetLocation[0];
                        lastLocation[1] = targetLocation[1];
                    }
                } catch (Exception ignored) {
                }
                return true;
            };
        }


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
            gradientDrawable.setColor(Color.parseColor(backgroundColor));
            boolean isRounded = config.isRoundedCorners();
            if (isRounded) {
                gradientDrawable.setCornerRadius(dpToPx(config.getCornerRadius()));
            }
            gradientDrawable.setStroke(dpToPx(config.getBorderWidth()), Color.parseColor(config.getBorderColor()));
            contentView.setBackground(gradientDrawable);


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
            GradientDrawable drawable = (GradientDrawable) getResources()
                    .getDrawable(R.drawable.apx_background);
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

            setupViews(false);

        }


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

                    int padding = dpToPx(8.0F);
                    tooltipView.setPadding(dpToPx(isLeft ? 16.0F : 8.0F),
                            padding,
                            isLeft ? padding / 2 : padding * 2,
                            padding);
                    bodyView = new TextView(getContext());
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

        private boolean buildGestureLayout() {

            String mediaSource = config.getMediaSource();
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
                    path = mediaId + ".gif";

                    File file = new File(SDKController.getInstance().getFilesDirPath() + path);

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

        private void buildButtonsLayout() {
            double scaleFactor = getResources().getDisplayMetrics().densityDpi;
            ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tooltipView = LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
            tooltipView.setLayoutParams(viewLayoutParams);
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

        private void positionView() {
            int halfHeight = tooltipView.getHeight() / 2;
            float centerY = (float) (this.targetRect.top + this.targetRect.bottom) / 2;
            tooltipView.setTranslationY(centerY - halfHeight);
            tooltipView.setTranslationX(!config.getPosition().equals("left") ?
                    0f : (containerRect.right - tooltipView.getWidth()));

            if (listener != null)
                ((TooltipPositionListener) listener).onPositioned();
        }
    }
}
