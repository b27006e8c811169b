/*
 * Declares the view handles for a chat contest card layout and a bindable DynamicChatContestCardVM
 * field, and leaves setViewModel abstract for a concrete binding. The constructor takes every view
 * by position after the three ViewDataBinding arguments. It stores each one in a public final
 * field, so the handles stay fixed for the binding's lifetime. The card holds four images, four
 * constraint layouts, three included shell-loader bindings, one countdown timer text and fifteen
 * D11 text views.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatContestCardBinding extends ViewDataBinding {
    public final D11TextView actionText;
    public final D11TextView badge;
    public final D11TextView caption;
    public final ConstraintLayout contentLayout;
    public final D11TextView counter;
    public final D11TextView descText;
    public final D11TextView extraLabel;
    public final D11TextView extraText;
    public final ConstraintLayout footerLayout;
    public final D11TextView footerText;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final D11TextView hint;
    public final ConstraintLayout leftLayout;
    /**
     * Included layouts appear as their own binding objects; leftBar, rightBar and topBar all share
     * the shell-loader binding type.
     */
    public final LayoutDynamicContestCardShellLoaderBinding leftBar;
    @Bindable
    protected DynamicChatContestCardVM viewModel;
    public final ConstraintLayout rightLayout;
    public final LayoutDynamicContestCardShellLoaderBinding rightBar;
    public final D11TextView labelText;
    public final D11TextView note;
    public final D11TextView subtitleText;
    public final D11TextView tagText;
    /**
     * The one text slot typed as CountDownTimerTextView rather than D11TextView.
     */
    public final CountDownTimerTextView timerText;
    public final LayoutDynamicContestCardShellLoaderBinding topBar;
    public final D11TextView titleText;
    public final D11TextView valueText;

    /**
     * Left abstract; the implementing class decides how the new model is stored and when bindings
     * run again.
     */
    public abstract void setViewModel(DynamicChatContestCardVM dynamicChatContestCardVM);

    /**
     * Parameters are positional and do not follow the field declaration order, so callers must
     * pass views in exactly this sequence. Two views of the same type swapped by mistake would
     * still compile and bind the wrong view.
     */
    protected ChatContestCardBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LayoutDynamicContestCardShellLoaderBinding layoutBinding, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LayoutDynamicContestCardShellLoaderBinding layoutBinding2, LayoutDynamicContestCardShellLoaderBinding layoutBinding3, D11TextView d11TextView, D11TextView d11TextView2, CountDownTimerTextView countDownTimerTextView, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5, D11TextView d11TextView6, D11TextView d11TextView7, D11TextView d11TextView8, D11TextView d11TextView9, D11TextView d11TextView10, D11TextView d11TextView11, D11TextView d11TextView12, D11TextView d11TextView13, D11TextView d11TextView14, D11TextView d11TextView15, ConstraintLayout constraintLayout4) {
        // ViewDataBinding receives the binding component, the root view and the number of locally
        // observed fields.
        super(obj, view, i);
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        // The first shell-loader binding becomes leftBar; the second and third, which come after
        // the three constraint layouts, become topBar and then rightBar.
        this.leftBar = layoutBinding;
        this.contentLayout = constraintLayout;
        this.leftLayout = constraintLayout2;
        this.rightLayout = constraintLayout3;
        this.topBar = layoutBinding2;
        this.rightBar = layoutBinding3;
        // Text views fill titleText and subtitleText, then the timer, then the remaining slots in
        // the order below. The fifteenth D11 text view becomes extraLabel.
        this.titleText = d11TextView;
        this.subtitleText = d11TextView2;
        this.timerText = countDownTimerTextView;
        this.labelText = d11TextView3;
        this.descText = d11TextView4;
        this.valueText = d11TextView5;
        this.actionText = d11TextView6;
        this.footerText = d11TextView7;
        this.extraText = d11TextView8;
        this.caption = d11TextView9;
        this.hint = d11TextView10;
        this.note = d11TextView11;
        this.badge = d11TextView12;
        this.counter = d11TextView13;
        this.tagText = d11TextView14;
        this.extraLabel = d11TextView15;
        // footerLayout is the last parameter, although the other three constraint layouts came
        // much earlier in the list.
        this.footerLayout = constraintLayout4;
    }
}
