/*
 * Abstract data binding base for a layout with one MyPromotionView, holding that view and a
 * bindable ChatListBannerVM that subclasses such as PromotionViewBindingImpl fill in.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

public abstract class PromotionViewBinding extends ViewDataBinding {
    public final MyPromotionView promotionView;
    @Bindable
    protected ChatListBannerVM viewModel;

    protected PromotionViewBinding(Object obj, View view, int i, MyPromotionView myPromotionView) {
        super(obj, view, i);
        this.promotionView = myPromotionView;
    }
}
