package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * A group of choices under one header: its label, how many choices it holds, and whether it is
 * selected (open), which its header's arrow follows.
 */
public class ChoiceGroup extends BaseObservable {
    private final String label;
    private final int choiceCount;
    private boolean selected;

    public ChoiceGroup(String label, int choiceCount) {
        this.label = label;
        this.choiceCount = choiceCount;
    }

    public String getLabel() {
        return label;
    }

    public int getChoiceCount() {
        return choiceCount;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
