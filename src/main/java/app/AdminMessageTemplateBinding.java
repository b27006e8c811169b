/*
 * Abstract data-binding base for an admin template message row. It holds the four views the layout
 * names and the ChatMessageVM variable, which generated subclasses read to fill those views; the
 * view fields are set once here, and only chatMessage changes afterwards.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Base binding of an admin template message row: its call-to-action, icon, title and subtitle, and
 * its bindable ChatMessageVM.
 */
public abstract class AdminMessageTemplateBinding extends ViewDataBinding {
    public final D11TextView ctaButton;
    public final ImageView iconView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;
    @Bindable
    protected ChatMessageVM chatMessage;

    /**
     * bindingComponent and localFieldCount pass unchanged to ViewDataBinding.
     */
    protected AdminMessageTemplateBinding(Object bindingComponent, View root, int localFieldCount, D11TextView ctaButton, ImageView iconView, D11TextView subtitleView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
