/*
 * Holds the layout settings for a list of story groups: orientation, section, the two edge
 * paddings and two optional between-item paddings. Instances come from the nested Builder, which
 * fills in defaults before calling the constructor. When no between-item padding is set, the
 * getters compute one from the requested StoryGroupSize. Equality, hashing and toString cover all
 * six fields, so two instances with the same settings behave as equal values.
 */
package o;

import com.fentavio.storyly.StoryGroupListOrientation;
import com.fentavio.storyly.StoryGroupSize;

public final class BarStyling {
    private StoryGroupListOrientation orientation;

    private int section;

    private int horizontalEdgePadding;

    private int verticalEdgePadding;

    /**
     * Null means unset, and the getter then works out a size-dependent default on each call
     * instead of storing one.
     */
    private Integer horizontalPaddingBetweenItems;

    private Integer verticalPaddingBetweenItems;

    /**
     * Takes values that are already final: only orientation is checked for null, and both
     * between-item paddings may be null.
     */
    public BarStyling(StoryGroupListOrientation orientation, int i, int i2, int i3, Integer num, Integer num2) {
        Checks.checkNotNullParameter(orientation, "orientation");
        this.orientation = orientation;
        this.section = i;
        this.horizontalEdgePadding = i2;
        this.verticalEdgePadding = i3;
        this.horizontalPaddingBetweenItems = num;
        this.verticalPaddingBetweenItems = num2;
    }

    public final int getVerticalEdgePadding() {
        return this.verticalEdgePadding;
    }

    /**
     * A stored value wins for every size. When none is stored, Small gets 16dp and any other size
     * gets 8dp, each converted by DimensionUtils.dpToPx at call time. Example: unset with Small
     * gives dpToPx(16), and set to 20 gives 20 whatever the size.
     */
    public final int getVerticalPaddingBetweenItems(StoryGroupSize storyGroupSize) {
        int intValue;
        Checks.checkNotNullParameter(storyGroupSize, "size");
        switch (storyGroupSize) {
            case Small: {
                if (this.verticalPaddingBetweenItems == null) {
                    intValue = DimensionUtils.dpToPx(16);
                } else {
                    intValue = this.verticalPaddingBetweenItems;
                    return intValue;
                }
                break;
            }
            default: {
                if (this.verticalPaddingBetweenItems == null) {
                    intValue = DimensionUtils.dpToPx(8);
                } else {
                    intValue = this.verticalPaddingBetweenItems;
                    return intValue;
                }
            }
        }
        return intValue;
    }

    public final int getHorizontalEdgePadding() {
        return this.horizontalEdgePadding;
    }

    /**
     * Same rule as the vertical getter, applied to the horizontal field: an explicit value wins,
     * otherwise 16dp for Small and 8dp for other sizes.
     */
    public final int getHorizontalPaddingBetweenItems(StoryGroupSize storyGroupSize) {
        int intValue;
        Checks.checkNotNullParameter(storyGroupSize, "size");
        switch (storyGroupSize) {
            case Small: {
                if (this.horizontalPaddingBetweenItems == null) {
                    intValue = DimensionUtils.dpToPx(16);
                } else {
                    intValue = this.horizontalPaddingBetweenItems;
                    return intValue;
                }
                break;
            }
            default: {
                if (this.horizontalPaddingBetweenItems == null) {
                    intValue = DimensionUtils.dpToPx(8);
                } else {
                    intValue = this.horizontalPaddingBetweenItems;
                    return intValue;
                }
            }
        }
        return intValue;
    }

    public final StoryGroupListOrientation getOrientation() {
        return this.orientation;
    }

    public final int getSection() {
        return this.section;
    }

    /**
     * Compares orientation by reference and the nullable paddings with Checks.areEqual, so two
     * unset paddings count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarStyling)) {
            return false;
        }
        BarStyling barStyling = (BarStyling) obj;
        if (this.orientation != barStyling.orientation) {
            return false;
        }
        if (this.section != barStyling.section) {
            return false;
        }
        if (this.horizontalEdgePadding != barStyling.horizontalEdgePadding) {
            return false;
        }
        if (this.verticalEdgePadding != barStyling.verticalEdgePadding) {
            return false;
        }
        if (!Checks.areEqual(this.horizontalPaddingBetweenItems, barStyling.horizontalPaddingBetweenItems)) {
            return false;
        }
        if (!Checks.areEqual(this.verticalPaddingBetweenItems, barStyling.verticalPaddingBetweenItems)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals in the usual multiply-by-31 chain and hashes a null padding
     * as 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int i = ((((((this.orientation.hashCode() * 31) + this.section) * 31) + this.horizontalEdgePadding) * 31) + this.verticalEdgePadding) * 31;
        Integer num = this.horizontalPaddingBetweenItems;
        int i2 = (i + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.verticalPaddingBetweenItems;
        return i2 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StorylyBarStyling(orientation=" + this.orientation + ", section=" + this.section + ", horizontalEdgePadding=" + this.horizontalEdgePadding + ", verticalEdgePadding=" + this.verticalEdgePadding + ", horizontalPaddingBetweenItems=" + this.horizontalPaddingBetweenItems + ", verticalPaddingBetweenItems=" + this.verticalPaddingBetweenItems + ')';
    }

    /**
     * Mutable builder whose setters return this for chaining; build can be called repeatedly to
     * get separate instances from the current settings.
     */
    public static final class Builder {
        private StoryGroupListOrientation orientation;

        private int section;

        private int horizontalEdgePadding;

        private int verticalEdgePadding;

        private Integer horizontalPaddingBetweenItems;

        private Integer verticalPaddingBetweenItems;

        /**
         * Defaults are Horizontal orientation, section 1 and both edge paddings at 4dp passed
         * through dpToPx. The between-item paddings stay null, so the size-based defaults apply.
         */
        public Builder() {
            this.orientation = StoryGroupListOrientation.Horizontal;
            this.section = 1;
            Integer defaultPadding = 4;
            this.horizontalEdgePadding = DimensionUtils.dpToPx(defaultPadding);
            this.verticalEdgePadding = DimensionUtils.dpToPx(defaultPadding);
        }

        public final Builder setOrientation(StoryGroupListOrientation orientation2) {
            Checks.checkNotNullParameter(orientation2, "orientation");
            this.orientation = orientation2;
            return this;
        }

        public final Builder setSection(int section2) {
            this.section = section2;
            return this;
        }

        /**
         * Stored exactly as given, with no dp conversion, unlike the default set in the
         * constructor.
         */
        public final Builder setHorizontalEdgePadding(int horizontalEdgePadding2) {
            this.horizontalEdgePadding = horizontalEdgePadding2;
            return this;
        }

        public final Builder setVerticalEdgePadding(int verticalEdgePadding2) {
            this.verticalEdgePadding = verticalEdgePadding2;
            return this;
        }

        /**
         * Boxing makes the field non-null, and this builder has no way back to the size-based
         * default.
         */
        public final Builder setHorizontalPaddingBetweenItems(int horizontalPaddingBetweenItems2) {
            this.horizontalPaddingBetweenItems = Integer.valueOf(horizontalPaddingBetweenItems2);
            return this;
        }

        public final Builder setVerticalPaddingBetweenItems(int verticalPaddingBetweenItems2) {
            this.verticalPaddingBetweenItems = Integer.valueOf(verticalPaddingBetweenItems2);
            return this;
        }

        public final BarStyling build() {
            return new BarStyling(this.orientation, this.section, this.horizontalEdgePadding, this.verticalEdgePadding, this.horizontalPaddingBetweenItems, this.verticalPaddingBetweenItems);
        }
    }
}
