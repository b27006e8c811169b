/*
 * Bindable model for one streaming quality option that keeps its handler, three display strings
 * and an observable selected flag.
 */
package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class QualityViewModel extends BaseObservable {
    private final IStreamingQualityHandler handler;
    private String title;
    private String subtitle;
    private String label;
    private ObservableField<Boolean> selected;

    /**
     * The handler is passed to Intrinsics.InstrumentAction before it is stored. Each text field
     * starts as an empty string, and selected starts false.
     */
    public QualityViewModel(IStreamingQualityHandler iStreamingQualityHandler) {
        Intrinsics.InstrumentAction((Object) iStreamingQualityHandler, "iStreamingQualityHandler");
        this.handler = iStreamingQualityHandler;
        this.title = "";
        this.subtitle = "";
        this.label = "";
        this.selected = new ObservableField<>(Boolean.valueOf(false));
    }

    public final IStreamingQualityHandler getHandler() {
        return this.handler;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Each setter passes its argument to Intrinsics.InstrumentAction and assigns a plain field
     * without calling notifyChange, so only changes to selected reach observers on their own.
     */
    public final void setTitle(String str) {
        Intrinsics.InstrumentAction((Object) str, "<set-?>");
        this.title = str;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String str) {
        Intrinsics.InstrumentAction((Object) str, "<set-?>");
        this.subtitle = str;
    }

    public final void setLabel(String str) {
        Intrinsics.InstrumentAction((Object) str, "<set-?>");
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ObservableField<Boolean> getSelected() {
        return this.selected;
    }
}
