package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The label a label layout shows: its text, observed by the binding, which redraws the title when
 * the text changes.
 */
public class LabelItem extends BaseObservable {
    private String text;

    public LabelItem(String text) {
        this.text = text;
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }
}
