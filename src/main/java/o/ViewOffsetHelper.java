/*
 * Shifts a View by a chosen offset from the position it had at its last layout. onViewLayout must
 * run after each layout pass to record that base position. The offset setters then store the
 * target offset and call applyOffsets, which moves the view only by the difference between the
 * target and its current displacement.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper
{
    private int layoutLeft;
    private int layoutTop;
    private int leftAndRightOffset;
    private boolean horizontalOffsetEnabled;
    private int topAndBottomOffset;
    private boolean verticalOffsetEnabled;
    private final View view;
    
    public ViewOffsetHelper(final View view) {
        this.verticalOffsetEnabled = true;
        this.horizontalOffsetEnabled = true;
        this.view = view;
    }
    
    public void applyOffsets() {
        // Example: layoutTop 100, view now at top 110 and topAndBottomOffset 30 gives a move of
        // 30-(110-100)=20, bringing top to 130; calling again moves it by 0.
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }
    
    public int getLayoutTop() {
        return this.layoutTop;
    }
    
    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }
    
    public void onViewLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
    }
    
    public boolean setLeftAndRightOffset(final int leftAndRightOffset) {
        if (this.horizontalOffsetEnabled) {
            // Returns false when the axis is disabled or the offset is unchanged, so callers can
            // tell whether the view moved.
            if (this.leftAndRightOffset != leftAndRightOffset) {
                this.leftAndRightOffset = leftAndRightOffset;
                this.applyOffsets();
                return true;
            }
        }
        return false;
    }
    
    public boolean setTopAndBottomOffset(final int topAndBottomOffset) {
        if (this.verticalOffsetEnabled) {
            if (this.topAndBottomOffset != topAndBottomOffset) {
                this.topAndBottomOffset = topAndBottomOffset;
                this.applyOffsets();
                return true;
            }
        }
        return false;
    }
}
