package com.ixtelin.androidsdk.plugins.realtimeui.buttons;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.models.CloseIconConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewStyler;
import java.io.InputStream;
import java.util.Objects;
import loader.ClassResolver;

class HelperHandle {

    static class ButtonsDotsView extends BaseHelperView {
        private static int branchCounter = 1;
        // Input for decodeShorts when resolving encoded layout names
        public static final byte[] encodedBytes;
        private static int branchState;
        protected ImageView arrowView;
        protected boolean hasError;
        protected MotionEvent firstDownEvent;
        private boolean isLaidOut;
        private HelperListener listener;
        private int arrowSize;
        private String backgroundColor;
        private double alpha;
        protected boolean isGestureAlive;
        private int duration;
        private int maxWidth;
        private boolean hasSkipOrNextLink;
        private boolean hasRedirectionLinks;
        protected boolean isDismissable;


        protected boolean showHelper() {
            try {
                skipAnimation = config.shouldSkipAnimation();
                backgroundColor = config.getBackgroundColor();
                alpha = config.getAlpha();
                getLatestPositionOfTargetView();
                Rect targetRect = targetBounds;
                if (targetRect.top == 0 && targetRect.left == 0 && targetRect.right == 0 && targetRect.bottom == 0) {
                    reportError("View bounds are zero. Can't proceed further");
                    return false;
                }

                arrowSize = (int) getResources().getDisplayMetrics().density * 10;
                if (!targetBounds.intersect(viewport)) {
                    reportError("View is not in viewport");
                    return false;
                }
                isLaidOut = true;

                if (anchorView.getViewTreeObserver().isAlive() && !isDetached && !isWalkthrough && !skipAnimation) {
                    anchorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                }

                int layoutIndex;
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
                                        Throwable cause = invocationError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw invocationError;
                                    }
                                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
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


                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                    lp.topMargin = ViewStyler.dpToPx(closeInfo.getMarginTop());
                    lp.rightMargin = ViewStyler.dpToPx(closeInfo.getMarginRight());
                    lp.height = ViewStyler.dpToPx(closeInfo.getHeight());
                    lp.width = ViewStyler.dpToPx(closeInfo.getWidth());
                    arrowView.setLayoutParams(lp);
                    arrowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    rootView.setAlpha((float) opacity);
                }

                if (!layoutType.equals("inline_dot") && !layoutType.equals("inline_without_dot")
                        && !layoutType.equals("swipe_gesture") && !layoutType.equals("overlay")
                        && !layoutType.equals("sticky_swipe")) {
                    boolean hasTriggeredElement = false;
                    byte key = encodedBytes[15];
                    if (!layoutType.equals(decodeShorts(key, key, key)) && config.getFlowInfo() != null) {
                        String flowTargetKey = config.getTargetKey();
                        String targetId = this.targetId;
                        hasTriggeredElement = flowTargetKey.equals(targetId) ||
                                (config.getTargetKey().isEmpty());
                    }
                    if(!hasTriggeredElement) {
                        listener = new PlayerSession(offsetX, offsetY, (isCompact ? 2.0F : 2.5F),
                                themeColor, placement, config, viewport);
                        rootView.setBackground((PlayerSession) listener);
                    }
                }

                String type = layoutType;
                boolean isStickySwipe = type.equals("sticky_swipe");

                if (isStickySwipe) {
                    listener = new ActionListener(themeColor, opacity, config.getPosition().equals("left"));
                    rootView.setBackground((ActionListener) listener);
                }

                if (!isWalkthrough) {
                    String hasRedirection = layoutType;
                    if (hasRedirection.equals("swipe_gesture") && targetId.equals("") && config.getPosition().equals("center")) {
                        // do nothing
                    } else {
                        addView(rootView);
                    }
                }

                if (!skipAnimation) {
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.apx_fade_in);
                    fadeInAnimation.setDuration(500);
                    setAnimation(fadeInAnimation);
                    fadeInAnimation.start();
                } else {
                    prepareOverlay();
                }

                if (isDismissable) {
                    if (layoutType.equals("sticky_swipe")) {
                        boolean isLeft = config.getPosition().equals("left");
                        ViewStyler.createSlideAnimator(this, maxWidth, isLeft ? -20 : 20, duration).start();
                    }
                }

                isReady = true;
                if (layoutType.equals("swipe_gesture")) {
                    detachPreDrawListener();
                    UIManager.getInstance().markHelperShown(helperId);
                }

                return true;

            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }
    }
}
