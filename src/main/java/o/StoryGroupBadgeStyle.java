/*
 * Holds the style of a story group badge: text, text color, background color and end time, any of
 * which may be null. Two instances are equal when all four fields match, and hashCode folds the
 * same four fields, so the two methods agree for use as map keys or in sets.
 */
package o;

public final class StoryGroupBadgeStyle {

    /**
     * The boxed types let each attribute be absent, and nothing in the class checks or defaults
     * them.
     */
    private final Long endTime;

    private final String text;

    private final Integer textColor;

    private final Integer backgroundColor;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryGroupBadgeStyle)) {
            return false;
        }
        StoryGroupBadgeStyle self = (StoryGroupBadgeStyle) obj;
        if (!Checks.areEqual((Object) this.text, (Object) self.text)) {
            return false;
        }
        if (!Checks.areEqual(this.textColor, self.textColor)) {
            return false;
        }
        if (!Checks.areEqual(this.backgroundColor, self.backgroundColor)) {
            return false;
        }
        if (!Checks.areEqual(this.endTime, self.endTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int i = 0;
        // A null field hashes as 0, and the fold order is text, textColor, backgroundColor,
        // endTime. For example, with only text set the result is h(text)*29791.
        int hashCode = str == null ? 0 : str.hashCode();
        Integer num = this.textColor;
        int hashCode2 = num == null ? 0 : num.hashCode();
        Integer num2 = this.backgroundColor;
        int hashCode3 = num2 == null ? 0 : num2.hashCode();
        Long l = this.endTime;
        if (l != null) {
            i = l.hashCode();
        }
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StoryGroupBadgeStyle(text=");
        sb.append((Object) this.text);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The arguments come in the order text, textColor, backgroundColor, endTime, which differs
     * from the field declaration order. The two Integer parameters are textColor and then
     * backgroundColor.
     */
    public StoryGroupBadgeStyle(String str, Integer num, Integer num2, Long l) {
        this.text = str;
        this.textColor = num;
        this.backgroundColor = num2;
        this.endTime = l;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final String getText() {
        return this.text;
    }
}
