package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout_chat_list_contact_sync_band: the band shows while showBand is set, and a tap goes to its click listener. */
public class LayoutChatListContactSyncBandBinding extends SimpleLayoutBinding {
    private boolean showBand;
    private View.OnClickListener clickListener;

    public LayoutChatListContactSyncBandBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    public void setShowBand(boolean showBand) {
        this.showBand = showBand;
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        getRoot().setVisibility(showBand ? View.VISIBLE : View.GONE);
        getRoot().setOnClickListener(clickListener);
    }
}
