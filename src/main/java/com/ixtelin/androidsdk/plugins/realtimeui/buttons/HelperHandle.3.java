package com.ixtelin.androidsdk.plugins.realtimeui.buttons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.model.HighlightPadding;
import com.ixtelin.androidsdk.plugins.realtimeui.model.HighlightStroke;
import com.ixtelin.androidsdk.plugins.realtimeui.model.HighlightStyle;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonsLayout;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ViewUtils;
import java.util.List;
import org.json.JSONObject;

class HelperHandle {

    static class ButtonsDotsView extends BaseHelperView {

        private static int primaryCounter = 1;
        private static int secondaryCounter;

        private HelperListener listener;

        protected RectF arrowBounds;
        protected Paint borderPaint;
        protected TextView headerView;
        private TextView titleView;
        private TextView bodyView;
        private LinearLayout container;
        private LinearLayout buttonsContainer;
        private int[] locationBuffer;
        private boolean isActive;
        private boolean isVisibleFlag;
        private boolean animateOnLayout;
        private boolean hasHelper;
        private boolean hasTitle;

        private final Rect contentPadding;
        private final Point targetPoint;


        /**
         * Runs only until a placement is fixed. Only the first candidate is tried, and it is
         * removed from the caller's list. An empty list leaves the tooltip unplaced.
         */
        private void positionTooltip(List<Placement> candidates) {
            if (isVisibleFlag) return;

            int tooltipWidth = view.getWidth();
            int tooltipHeight = view.getHeight();
            // Tooltips are centred horizontally on the anchor. For example, an anchor from 100 to
            // 300 and a 160 px tooltip give left 120 and right 280.
            int availableSpace = anchorRect.centerX();

            if (placementValue == 1) availableSpace -= anchorPadding.left;
            if (placementValue == 3 && anchorPadding.left > 0) {
                // This shrinks anchorRect itself, so every later use of its right edge sees the
                // reduced value.
                anchorRect.right -= anchorPadding.left;
                availableSpace += anchorPadding.left;
            }

            int gap = frameInsets.top;

            if (candidates.size() < 1) return;
            Placement preferred = candidates.remove(0);

            if (preferred == Placement.TOP) {
                contentPadding.set(
                        availableSpace - tooltipWidth / 2,
                        anchorRect.top - tooltipHeight,
                        availableSpace + tooltipWidth / 2,
                        anchorRect.top);
                // fitWithinBounds may set isVisibleFlag itself. In that case the placement it
                // chose is kept and nothing below runs.
                fitWithinBounds(gap);
                if (isVisibleFlag) return;
            } else if (preferred == Placement.BOTTOM) {
                contentPadding.set(
                        availableSpace - tooltipWidth / 2,
                        anchorRect.bottom + 20,
                        availableSpace + tooltipWidth / 2,
                        anchorRect.bottom + tooltipHeight);
                fitWithinBounds(gap);
                if (isVisibleFlag) return;
            } else if (preferred == Placement.LEFT) {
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

            // Any non-null listener is cast to ArrowPointer, so a listener set on this view must
            // implement it; otherwise the arrow container is moved by margins instead.
            if ((listener != null ? 8 : 98) != 98) {
                ((ArrowPointer) listener).updateArrow(targetPoint, view.getWidth(), view.getHeight(), 15,
                        getResources().getDisplayMetrics().densityDpi);
            } else if (container != null) {
                LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) container.getLayoutParams();
                boolean setTopMargin = targetPlacement == Placement.LEFT || targetPlacement == Placement.RIGHT;

                if (setTopMargin) {
                    // This reduces to targetPoint.y minus a quarter of the container height. For
                    // example, y 400 and height 40 give a top margin of 390.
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

            // BOTTOM placements are raised by 15 px, the same size that is passed for the arrow
            // above.
            if ((targetPlacement != Placement.BOTTOM ? 0 : 1) != 0) {
                view.setTranslationY(contentPadding.top - 15);
            }

            // The configured offset is applied only when animateOnLayout is set. It goes through
            // shiftTooltip, so its axes follow the placement.
            if (animateOnLayout) {
                shiftTooltip(helperConfig.getOffset().getX(), helperConfig.getOffset().getY());
            }
            finishPositioning();
        }

        private boolean shiftTooltip(float deltaX, float deltaY) {
            // Returns false only when there is no view; otherwise the translation is always
            // rewritten.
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
                default:
                    x = 0.0F;
                    y = 0.0F;
                    break;
            }

            view.setTranslationX(x);
            view.setTranslationY(y);
            return true;
        }

        private void drawHighlight(Canvas canvas) {
            float rotation = 0.0F;
            float radiusX = 7.2F;
            float radiusY = 7.2F;

            // Without a config, the corner radii stay at 7.2 px and no highlight is drawn.
            if ((helperConfig != null ? 1 : 0) == 1) {
                radiusX = dpToPx(helperConfig.getCornerRadiusX());
                radiusY = dpToPx(helperConfig.getCornerRadiusY());
            }

            if (helperConfig != null) {
                HighlightStyle style = helperConfig.getHighlightStyle();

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
                        // Used as a radius: half the larger anchor side plus the circle padding.
                        // For example, a 120x80 anchor with 8 dp padding at density 2 gives 60 +
                        // 16 = 76.
                        int diameter = Math.max(anchorRect.width(), anchorRect.height()) / 2
                                + ViewUtils.dpToPixels((int) style.getCirclePadding());
                        int padding = strokeWidth / 2;
                        int size = targetPlacement.equals(Placement.TOP) || targetPlacement.equals(Placement.BOTTOM)
                                ? anchorRect.height() : anchorRect.width();
                        int half = size / 2;

                        // A stroke is centred on its path, so a radius grown by half the stroke
                        // puts the ring's inner edge on the filled circle's edge.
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

                        // Gap from the anchor edge to the ring's outer edge along the placement
                        // axis. With the numbers above, a 4 px stroke and TOP placement give 76 -
                        // 40 + 4 = 40.
                        rotation = diameter - half + strokeWidth;
                    } else if (!rectangular) {
                        if (autoSize) {
                            // "auto" redraws whatever arrowBounds already holds. Shapes other than
                            // the three named draw nothing and leave rotation at 0.
                            canvas.drawRoundRect(arrowBounds, radiusX, radiusY, borderPaint);
                        }
                    } else {
                        int cornerRadius = ViewUtils.dpToPixels(style.getCornerRadius());

                        int bottomOffset = ViewUtils.dpToPixels(corners.getBottom());
                        int topOffset = ViewUtils.dpToPixels(corners.getTop());
                        int leftOffset = ViewUtils.dpToPixels(corners.getLeft());
                        int rightOffset = ViewUtils.dpToPixels(corners.getRight());

                        // The outer rectangle is half a stroke larger on every side, so its
                        // corners need the same extra radius to stay concentric. With no corner
                        // radius, both shapes stay square.
                        float offset = (cornerRadius > 0) ? cornerRadius + strokeWidth / 2 : 0;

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

                        arrowBounds = new RectF(
                                anchorRect.left - leftOffset,
                                anchorRect.top - topOffset,
                                anchorRect.right + rightOffset,
                                anchorRect.bottom + bottomOffset);

                        // Growing the rectangle by half the stroke keeps the stroke's inner edge
                        // on arrowBounds and not over the anchor.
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

            // hasTitle makes the highlight gap shift happen once, because this runs on every draw
            // and translations would otherwise add up.
            if (!hasTitle) {
                shiftTooltip(0.0F, rotation);
                hasTitle = true;
            }

            // Centres the arrow container on the highlight's middle, measured from the tooltip's
            // own x or y.
            if (container != null) {
                int deltaX;
                int half;
                switch (targetPlacement) {
                    case TOP:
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

            // The canvas follows the view's translation, 1 px higher, so the following draw lands
            // where the tooltip sits.
            canvas.translate(view.getTranslationX(), view.getTranslationY() - 1.0F);
            if (!isLaidOut) {
                view.draw(canvas);
            }
        }

        private void applyMargins(TextView tooltip, TextView actions) {
            // Margins are set only on visible views. Missing layout params are replaced with
            // wrap-content ones.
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

                // With a visible tooltip text, its 5 dp bottom margin already separates the two,
                // so the buttons get no top margin.
                int extraTopMargin = hasTooltip ? 0 : 10;
                buttonParams.topMargin = dpToPx(extraTopMargin);
                buttonParams.leftMargin = dpToPx(2);
                buttonParams.bottomMargin = dpToPx(10);
                buttonParams.rightMargin = dpToPx(16);
                actions.setLayoutParams(buttonParams);
            }
        }

        private void setupViews(final boolean includeBottomSpacing) {
            titleView = (TextView) view.findViewById(R.id.apx_title_text);
            bodyView = (TextView) view.findViewById(R.id.apx_helper_text);

            JSONObject audienceData = (helperConfig.getLayoutConfig());
            // True unless the layout config's "m_temp" is "right_i". A missing config or key
            // counts as "top_i".
            boolean isBlacklisted = !(audienceData != null
                    && audienceData.optString("m_temp", "top_i").equals("right_i")
                    ? false : true);

            if (isBlacklisted) {
                // Caps both texts at two thirds of maxWidth, for example 900 becomes 600.
                bodyView.setMaxWidth((int) (maxWidth / 1.5));
                titleView.setMaxWidth((int) (maxWidth / 1.5));
            }

            layoutTexts(titleView, bodyView);
            adjustForButtons(bodyView, actions);

            // These paddings are raw pixels, not dp.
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
                // Extra bottom spacing applies only above the anchor, with hasHelper2 set and no
                // action buttons.
                if ((hasHelper2 ? 87 : 23) != 23 && actions.size() < 1) {
                    applyBottomSpacing(bodyView);
                }
            }

            // With actions and no positive container width, the container keeps its current width.
            // Otherwise it is forced to match its parent.
            if ((actions.size() >= 1 ? 21 : 27) != 27) {
                if (helperConfig.getContainerWidth() <= 0) {
                    return;
                }
            }
            view.findViewById(R.id.ixtelin_tooltip_container).getLayoutParams().width =
                    LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }
}
