package com.ixtelin.androidsdk.plugins.realtimeui.buttons;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.realtimeui.TargetGeometry;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class HelperHandle {

    static class ButtonsDotsView extends BaseHelperView {
        private static int flowCounter = 1;
        public static final byte[] ENCODED_BYTES;
        private static final List<Placement> DIRECTIONS;
        private static final List<Placement> alternatePresets;
        private static int flowState;
        protected boolean hasError;
        protected MotionEvent firstDownEvent;
        protected Paint borderPaint;
        private boolean isVisibleFlag;
        private Paint clipPaint;
        protected RectF arrowBounds;
        private final Rect contentPadding;
        private final Rect frameRect;
        private boolean animateOnLayout;

        /**
         * The pixel value is truncated toward zero. For example, 10 dp at density 2.75 gives 27.
         */
        protected int dpToPx(final float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }

        protected void drawIndicator(final Canvas canvas) {
        }

        protected void computeTouchBounds(final TargetGeometry targetGeometry) {
            int leftOffset = 0;
            int rightOffset = 0;
            int topOffset = 0;
            int botOffset = 0;
            // Padding values are in dp. Without padding, arrowBounds equals targetRect.
            if (targetGeometry.hasPadding()) {
                leftOffset = dpToPx((float) targetGeometry.getLeftPadding());
                rightOffset = dpToPx((float) targetGeometry.getRightPadding());
                topOffset = dpToPx((float) targetGeometry.getTopPadding());
                botOffset = dpToPx((float) targetGeometry.getBottomPadding());
            }
            arrowBounds = new RectF(
                    targetRect.left - leftOffset, targetRect.top + topOffset,
                    targetRect.right + rightOffset, targetRect.bottom + botOffset
            );
        }

        /**
         * Moves pivot in place to the edge of targetRect that faces the given placement. The point
         * is then made relative to the overlay and nudged 15 px across the placement axis. Worked
         * example for TOP: centerX 200 and contentPadding.left 10 give x = 200 - 10 - 15 = 175. A
         * placement outside the four handled values leaves pivot untouched apart from these shared
         * offsets.
         */
        void computeAnchorPoint(final Placement placement, final Point pivot, final int offset) {
            if (placement == Placement.BOTTOM) {
                pivot.x = targetRect.centerX();
                // BOTTOM anchors 20 px below the target's bottom edge, while TOP, LEFT and RIGHT
                // sit on the edge itself.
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

            // Only one display type, compared against a decoded string, takes the first margin off
            // x. If readMargins holds no integer at index 0, x stays as it was.
            final byte key = ENCODED_BYTES[15];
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

        public void hideWithReason(String str) {
            // Pinned views ignore this request.
            if (!isPinned) {
                dismiss(false, str);
            }
        }

        @Override
        public void dispatchDraw(final Canvas canvas) {
            super.dispatchDraw(canvas);

            if (hasError) {
                return;
            }

            // The entry animation runs once per view. The flag is set only when startAnimation
            // returns true, so a start that fails is retried on the next draw.
            if (OnboardingConfig.getAnimationConfig().isEnabled() && !animateOnLayout) {
                if (startAnimation(
                        OnboardingConfig.getAnimationConfig().getType(), OnboardingConfig.getAnimationConfig().getDuration()
                )) {
                    animateOnLayout = true;
                }
            }

            if (clipPaint == null) {
                return;
            }

            // A highlight that is not a full overlay cannot be drawn until borderPaint and
            // arrowBounds both exist.
            if (hasOverlay && !displayType.equals("overlay") && (borderPaint == null || arrowBounds == null)) {
                return;
            }

            if (targetView == null || contentView == null) {
                reportError("Unknown state");
                return;
            }

            if (hasOverlay) {
                try {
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

                    // When no status bar height is known, the frame is shifted down by topInset
                    // and keeps its height.
                    if (applyTopInset && statusBarHeight == 0 && topInset != 0) {
                        frameRect.top += topInset;
                        frameRect.bottom += topInset;
                    }

                    // Under orientation 1 a left offset is removed and the width is kept. For
                    // example, left 48 and right 1080 become left 0 and right 1032.
                    if (orientation == 1 && frameRect.left > 0) {
                        frameRect.right -= frameRect.left;
                        frameRect.left = 0;
                    }

                    final int clipTop;
                    // With no status bar height, clipping starts 2 px above the top edge.
                    // Otherwise the frame's bottom is shortened by the status bar height.
                    if (statusBarHeight == 0) {
                        clipTop = -2;
                    } else {
                        frameRect.bottom -= statusBarHeight;
                        clipTop = 0;
                    }

                    canvas.clipRect(frameRect.left, clipTop, frameRect.right, frameRect.bottom);
                    canvas.drawRect(frameRect.left, clipTop, frameRect.right, frameRect.bottom, clipPaint);

                    if (!displayType.equals("overlay")) {
                        if (isPinned) {
                            drawIndicator(canvas);
                            return;
                        }

                        drawHighlight(canvas);
                    }
                } catch (final Exception e) {
                    teardown(true);
                }
            }
        }

        public void closeWithReason(String str) {
            if (!isPinned) {
                dismiss(false, str);
            }
        }

        @Override
        protected void resetForNewTarget() {
            resetState();
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();

            if (this.isPreview) {
                return;
            }

            if (!canShow()) {
                return;
            }

            // Pinned views still count toward the show count but do not send "inline_shown".
            if (!isPinned) {
                UIManager.getInstance().trackEvent("inline_shown", configId, eventSource);
            }

            ContextEvaluator.getInstance().updateShowCount(configId);

            UIManager.getInstance().setState("IN_LINE", true);
        }

        @Override
        public void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
            super.onLayout(changed, l, t, r, b);

            if (hasError) {
                return;
            }

            // The overlay content fills the visible window frame, and the tooltip positioning
            // below is skipped.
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

            // Position is recomputed on every layout pass, except for a pinned view whose bounds
            // did not change.
            if (changed || !isPinned) {
                getLatestPositionOfTargetView();

                if (contentView != null) {
                    isVisibleFlag = false;

                    // Try the preferred placement first, then the remaining directions
                    final List<Placement> presets = alternatePresets;
                    // alternatePresets is a static list that is refilled on every layout, so all
                    // instances share it. The preferred placement is removed and then reinserted
                    // at index 0, so it is tried first and, if DIRECTIONS holds it once, it
                    // appears only once.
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

            if (!isExternalLayout) {
                // This view is raised first and contentView second, so contentView ends up on top.
                parentLayout.bringChildToFront(this);
                parentLayout.bringChildToFront(contentView);
            }
        }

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

            // UNSPECIFIED specs are treated as size 0, so the AT_MOST child specs below become 0
            // as well.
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
            // The swipe track is made twice the content's previously measured size along the swipe
            // axis. For example, a measured width of 60 for left or right gives an exact height of
            // 120. An unknown direction leaves both specs at 0.
            if (displayType.equals("swipe_gesture")) {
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
                // Worked example: availableWidth 1000 at 80 percent gives an exact child width of
                // 800.
                final float width = availableWidth * ((float) OnboardingConfig.getWidthPercentage() / 100.0F);
                childWidth = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY);
            }

            contentView.measure(childWidth, childHeight);

            setMeasuredDimension(widthSize, heightSize);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (hasError) {
                return false;
            }

            final int rawX = (int) ev.getX();
            final int rawY = (int) ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // The ACTION_DOWN event is copied so that it can be replayed to the target ahead
                // of each later forwarded event.
                firstDownEvent = MotionEvent.obtain(ev);
            }

            // For swipe_gesture, any touch dismisses the view and the event is not consumed.
            if (displayType.equals("swipe_gesture")) {
                dismiss(false, "swipe");
                return false;
            }

            if (uiType.equals("inline") && (contentView != null)) {
                contentView.getHitRect(frameRect);

                if (hasOverlay) {
                    location[0] = (int) contentView.getTranslationX();
                    location[1] = (int) contentView.getTranslationY() - 1;
                } else {
                    contentView.getLocationOnScreen(location);
                }

                frameRect.offsetTo(location[0], location[1]);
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

                // With an overlay, the hit test uses the padded arrowBounds. Without one it uses
                // the bare targetRect.
                final boolean isBounded = hasOverlay ? arrowBounds.contains(rawX, rawY) : targetRect.contains(rawX, rawY);

                // A touch outside the target is consumed only when an overlay is shown. Without an
                // overlay it passes through to the views underneath.
                if (!passThroughTouches && !isBounded) {
                    return hasOverlay;
                }

                // Forward touches inside the target to the target view
                if (isBounded) {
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

}
