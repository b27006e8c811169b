/*
 * Holds five drawables that style a story's like, unlike, like-animation, view-count and options
 * icons. Equality, hashing and the text form are all built from these five drawables.
 * Builder.build passes its own fields to the constructor in the constructor's order, which differs
 * from the order in which the Builder declares them.
 */
package o;

import android.graphics.drawable.Drawable;

public final class StorylyMomentsIconStyling {
    private Drawable storyLikeIcon;
    private Drawable storyUnlikeIcon;
    private Drawable storyLikeAnimationIcon;
    private Drawable storyViewCountIcon;
    private Drawable storyOptionsIcon;

    public static final class Builder {
        private Drawable storyOptionsIcon;
        private Drawable storyLikeIcon;
        private Drawable storyUnlikeIcon;
        private Drawable storyViewCountIcon;
        private Drawable storyLikeAnimationIcon;

        public final StorylyMomentsIconStyling build() {
            return new StorylyMomentsIconStyling(this.storyLikeIcon, this.storyUnlikeIcon, this.storyLikeAnimationIcon, this.storyViewCountIcon, this.storyOptionsIcon);
        }
    }

    /**
     * Arguments are positional and all five are Drawables, so swapping two of them still compiles.
     * Any of them may be null, because equals, hashCode and toString handle null.
     */
    public StorylyMomentsIconStyling(Drawable storyLikeIcon, Drawable storyUnlikeIcon, Drawable storyLikeAnimationIcon, Drawable storyViewCountIcon, Drawable storyOptionsIcon) {
        this.storyLikeIcon = storyLikeIcon;
        this.storyUnlikeIcon = storyUnlikeIcon;
        this.storyLikeAnimationIcon = storyLikeAnimationIcon;
        this.storyViewCountIcon = storyViewCountIcon;
        this.storyOptionsIcon = storyOptionsIcon;
    }

    public final Drawable getStoryOptionsIcon() {
        return this.storyOptionsIcon;
    }

    public final Drawable getStoryUnlikeIcon() {
        return this.storyUnlikeIcon;
    }

    public final Drawable getStoryViewCountIcon() {
        return this.storyViewCountIcon;
    }

    public final Drawable getStoryLikeAnimationIcon() {
        return this.storyLikeAnimationIcon;
    }

    public final Drawable getStoryLikeIcon() {
        return this.storyLikeIcon;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without comparing fields.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof StorylyMomentsIconStyling)) {
            return false;
        }
        StorylyMomentsIconStyling storylyMomentsIconStyling = (StorylyMomentsIconStyling) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (!Equality.areEqual(this.storyLikeIcon, storylyMomentsIconStyling.storyLikeIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.storyUnlikeIcon, storylyMomentsIconStyling.storyUnlikeIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.storyLikeAnimationIcon, storylyMomentsIconStyling.storyLikeAnimationIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.storyViewCountIcon, storylyMomentsIconStyling.storyViewCountIcon)) {
            return false;
        }
        return Equality.areEqual(this.storyOptionsIcon, storylyMomentsIconStyling.storyOptionsIcon);
    }

    @Override
    public int hashCode() {
        // A null icon counts as 0, and each earlier field is multiplied by 31 once more than the
        // next. For example, if only storyLikeIcon is set with hash h, the result is 923521 × h,
        // which is 31 to the fourth power times h, wrapping on int overflow.
        int result = this.storyLikeIcon == null ? 0 : this.storyLikeIcon.hashCode();
        int i = result * 31;
        int result2 = this.storyUnlikeIcon == null ? 0 : this.storyUnlikeIcon.hashCode();
        int i2 = (i + result2) * 31;
        int result3 = this.storyLikeAnimationIcon == null ? 0 : this.storyLikeAnimationIcon.hashCode();
        int i3 = (i2 + result3) * 31;
        int result4 = this.storyViewCountIcon == null ? 0 : this.storyViewCountIcon.hashCode();
        int i4 = (i3 + result4) * 31;
        int result5 = this.storyOptionsIcon == null ? 0 : this.storyOptionsIcon.hashCode();
        return i4 + result5;
    }

    @Override
    public String toString() {
        // Icons print through their own toString, and null ones print as null.
        return "StorylyMomentsIconStyling(storyLikeIcon=" + this.storyLikeIcon + ", storyUnlikeIcon=" + this.storyUnlikeIcon + ", storyLikeAnimationIcon=" + this.storyLikeAnimationIcon + ", storyViewCountIcon=" + this.storyViewCountIcon + ", storyOptionsIcon=" + this.storyOptionsIcon + ')';
    }
}
