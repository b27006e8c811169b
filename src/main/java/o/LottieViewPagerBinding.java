/*
 * Abstract data-binding class for a layout that holds an animation view, an image view and a
 * ViewPager, all bound to a PagerItemViewModel through item. The concrete binding comes from
 * inflateInternal, which inflates a fixed layout resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

public abstract class LottieViewPagerBinding extends ViewDataBinding {
    /**
     * Bindable, so a change to item can trigger the generated binding to refresh the views.
     */
    @Bindable
    protected PagerItemViewModel item;
    public final Dream11LottieAnimationView lottieView;
    public final ImageView imageView;
    public final ViewPager viewPager;

    /**
     * obj is the binding component and i the local field count, both forwarded unchanged to
     * ViewDataBinding; the three views are stored as passed.
     */
    protected LottieViewPagerBinding(Object obj, View view, int i, Dream11LottieAnimationView dream11LottieAnimationView, ImageView imageView,
            ViewPager viewPager2) {
        super(obj, view, i);
        this.lottieView = dream11LottieAnimationView;
        this.imageView = imageView;
        this.viewPager = viewPager2;
    }

    public static LottieViewPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieViewPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the fixed layout id into viewGroup, adding it only when attachToParent is true.
        // The cast assumes the layout's generated binding extends this class.
        return (LottieViewPagerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558929, viewGroup, attachToParent, obj);
    }
}
