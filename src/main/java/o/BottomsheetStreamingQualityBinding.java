package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bottomsheet_streaming_quality: the streaming quality sheet (variable 62, obj); the layout binds no view. */
public class BottomsheetStreamingQualityBinding extends SimpleLayoutBinding {
    public BottomsheetStreamingQualityBinding(DataBindingComponent component, View root) {
        super(component, root, 62);
    }
}
