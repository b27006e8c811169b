/*
 * Abstract binding base for a rank card. It exposes the sport icon, the rank arrow, the rank text
 * and the tour name text, and holds a bindable UserGlRankVm.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class RankCardBinding extends ViewDataBinding {
    public final ImageView rankArrowView;
    public final D11TextView rankText;
    public final ImageView sportIconView;
    public final D11TextView tourNameText;
    @Bindable
    protected UserGlRankVm viewModel;

    /**
     * The parameters come in a different order from the fields. RankCardBindingImpl passes slots
     * 4, 1, 3 and 2 for icon, arrow, rank and tour name.
     */
    protected RankCardBinding(Object bindingComponent, View view, int localFieldCount, ImageView sportIconView, ImageView rankArrowView, D11TextView rankText, D11TextView tourNameText) {
        super(bindingComponent, view, localFieldCount);
        this.sportIconView = sportIconView;
        this.rankArrowView = rankArrowView;
        this.rankText = rankText;
        this.tourNameText = tourNameText;
    }
}
