/*
 * Holds one story's media: its StoryType, an optional component list, optional action URLs, a
 * single action URL and a preview URL. Only the preview URL can change after construction. equals,
 * hashCode and toString each cover all five fields. type is the only field checked for null at
 * construction.
 */
package o;

import com.fentavio.storyly.StoryType;

import java.util.List;

public final class StoryMedia {
    private final List<String> actionUrlList;
    private final String actionUrl;
    private String previewUrl;
    private final List<StoryComponent> storyComponentList;
    private final StoryType type;

    public StoryMedia(StoryType storyType, List<? extends StoryComponent> list, List<String> list2, String str, String str2) {
        Checks.checkNotNullParameter((Object) storyType, "type");
        this.type = storyType;
        // The unchecked cast only changes the static element type; the same list object is stored,
        // so later changes made through the caller's reference show through.
        this.storyComponentList = (List<StoryComponent>) list;
        this.actionUrlList = list2;
        this.actionUrl = str;
        this.previewUrl = str2;
    }

    public final List<String> getActionUrlList() {
        return this.actionUrlList;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final StoryType getType() {
        return this.type;
    }

    public final List<StoryComponent> getStoryComponentList() {
        return this.storyComponentList;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final void setPreviewUrl(String str) {
        // previewUrl feeds equals and hashCode, so calling this changes both for an existing
        // instance.
        this.previewUrl = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryMedia)) {
            return false;
        }
        StoryMedia storyMedia = (StoryMedia) obj;
        // type is compared by reference with !=, and the other four fields go through
        // Checks.areEqual; the first mismatch returns false.
        if (this.type != storyMedia.type || !Checks.areEqual(this.storyComponentList, storyMedia.storyComponentList) || !Checks.areEqual(this.actionUrlList, storyMedia.actionUrlList) || !Checks.areEqual((Object) this.actionUrl, (Object) storyMedia.actionUrl) || !Checks.areEqual((Object) this.previewUrl, (Object) storyMedia.previewUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // type is dereferenced without a null check, relying on the constructor's parameter check.
        int hashCode = this.type.hashCode();
        List<StoryComponent> list = this.storyComponentList;
        int i = 0;
        // This is a 31-multiplier fold in which null fields count as 0, with int overflow
        // wrapping. For example, a type hash of t with all other fields null gives t times 31 to
        // the fourth power.
        int hashCode2 = (hashCode * 31) + (list == null ? 0 : list.hashCode());
        List<String> list2 = this.actionUrlList;
        int hashCode3 = (hashCode2 * 31) + (list2 == null ? 0 : list2.hashCode());
        String str = this.actionUrl;
        int hashCode4 = (hashCode3 * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.previewUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return (hashCode4 * 31) + i;
    }

    public String toString() {
        return "StoryMedia(type=" + this.type + ", storyComponentList=" + this.storyComponentList + ", actionUrlList=" + this.actionUrlList + ", actionUrl=" + ((Object) this.actionUrl) + ", previewUrl=" + ((Object) this.previewUrl) + ')';
    }
}
