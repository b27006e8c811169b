/*
 * Value type pairing a share option's icon, title and c share type, with equals, hashCode and
 * toString built from all three fields.
 */
package o;

import com.fentavio.storyly.storylypresenter.share.c;

public final class ShareItemEntity {
    public final c storyShareType;
    public final String title;
    public final int icon;

    /**
     * title and storyShareType go through Intrinsics.InstrumentAction before they are assigned,
     * while icon is taken as given.
     */
    public ShareItemEntity(int icon, String title, c storyShareType) {
        Intrinsics.InstrumentAction((Object) title, "title");
        Intrinsics.InstrumentAction(storyShareType, "storyShareType");
        this.icon = icon;
        this.title = title;
        this.storyShareType = storyShareType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItemEntity)) {
            return false;
        }
        ShareItemEntity margin = (ShareItemEntity) obj;
        if (this.icon != margin.icon) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.title, (Object) margin.title)) {
            return false;
        }
        // storyShareType is compared by reference, so two equal entities must hold the same c
        // instance.
        if (this.storyShareType != margin.storyShareType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With icon 2, title hash h and type hash t, the result is (62 + h) * 31 + t.
        return (((this.icon * 31) + this.title.hashCode()) * 31) + this.storyShareType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ShareItemEntity(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", storyShareType=");
        sb.append(this.storyShareType);
        sb.append(')');
        return sb.toString();
    }
}
