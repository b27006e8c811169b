/*
 * Groups the icon, link call-to-action and text styling for moments, together with a flag for
 * showing user analytics. The Builder produces a complete instance from each part's own default
 * builder, with analytics turned on. The value class compares, hashes and prints all four parts.
 */
package shared;

public final class MomentsStyling {
    private final IconStyling iconStyling;
    /**
     * Unlike iconStyling, these three fields are not final, yet nothing in this class changes them
     * after construction.
     */
    private LinkCtaStyling linkCTAStyling;
    private TextStyling textStyling;
    private boolean showMomentsUserAnalytics;

    /**
     * The three styling objects must be non-null, which is what lets hashCode call their hashCode
     * methods without null checks.
     */
    public MomentsStyling(IconStyling iconStyling, LinkCtaStyling linkCTAStyling, TextStyling textStyling, boolean showMomentsUserAnalytics) {
        Checks.checkParameterNotNull(iconStyling, "iconStyling");
        Checks.checkParameterNotNull(linkCTAStyling, "linkCTAStyling");
        Checks.checkParameterNotNull(textStyling, "textStyling");
        this.iconStyling = iconStyling;
        this.linkCTAStyling = linkCTAStyling;
        this.textStyling = textStyling;
        this.showMomentsUserAnalytics = showMomentsUserAnalytics;
    }

    public final IconStyling iconStyling() {
        return this.iconStyling;
    }

    public final LinkCtaStyling linkCTAStyling() {
        return this.linkCTAStyling;
    }

    public final TextStyling textStyling() {
        return this.textStyling;
    }

    public final boolean showMomentsUserAnalytics() {
        return this.showMomentsUserAnalytics;
    }

    public static final class Builder {
        /**
         * Each default is built once per Builder, when the Builder is created, from that part's
         * own builder with no settings applied.
         */
        private IconStyling iconStyling = new IconStyling.Builder().build();
        private LinkCtaStyling linkCTAStyling = new LinkCtaStyling.Builder().build();
        private TextStyling textStyling = new TextStyling.Builder().build();
        private boolean showMomentsUserAnalytics = true;

        /**
         * Passes the current field values straight through, so a fresh Builder yields default
         * icon, link and text styling with analytics shown.
         */
        public final MomentsStyling build() {
            return new MomentsStyling(this.iconStyling, this.linkCTAStyling, this.textStyling, this.showMomentsUserAnalytics);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MomentsStyling)) {
            return false;
        }
        MomentsStyling momentsStyling = (MomentsStyling) other;
        if (!Checks.areEqual(this.iconStyling, momentsStyling.iconStyling)) {
            return false;
        }
        if (!Checks.areEqual(this.linkCTAStyling, momentsStyling.linkCTAStyling)) {
            return false;
        }
        if (!Checks.areEqual(this.textStyling, momentsStyling.textStyling)) {
            return false;
        }
        if (this.showMomentsUserAnalytics != momentsStyling.showMomentsUserAnalytics) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold over the three styling hashes. The flag is added last as 1
        // for true and 0 for false, so two stylings that differ only in the flag differ by exactly
        // 1 in hash.
        int hashCode = ((((this.iconStyling.hashCode() * 31) + this.linkCTAStyling.hashCode()) * 31) + this.textStyling.hashCode()) * 31;
        boolean showAnalytics = this.showMomentsUserAnalytics;
        int i = 1;
        if (!showAnalytics) {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        IconStyling iconStyling = this.iconStyling;
        LinkCtaStyling linkCTAStyling = this.linkCTAStyling;
        TextStyling textStyling = this.textStyling;
        boolean showAnalytics = this.showMomentsUserAnalytics;
        return new StringBuilder("StorylyMomentsStyling(iconStyling=").append(iconStyling).append(", linkCTAStyling=").append(linkCTAStyling).append(", textStyling=").append(textStyling).append(", showMomentsUserAnalytics=").append(showAnalytics).append(')').toString();
    }
}
