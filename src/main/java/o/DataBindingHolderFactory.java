/*
 * Chooses how to build a list item view holder from a layout resource id. create sorts known ids
 * into five creators: data-binding holders inflated with or without the parent as layout root, the
 * same two for the navigation holder type, and a plain BaseAdapter.ViewHolder. Any id not listed
 * falls to the plain holder, which rejects a zero id.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class DataBindingHolderFactory implements common.ViewHolderFactory {

    @Override
    public BaseAdapter.ViewHolder create(ViewGroup parent, int layoutId) {
        // Several case groups share a creator; since each id appears once and every branch
        // returns, the order of the groups does not change the result.
        switch (layoutId) {
            case 2131558450:
            case 2131558451:
            case 2131558452:
            case 2131558453:
            case 2131558454:
            case 2131558455:
            case 2131558465:
            case 2131558466:
            case 2131558467:
            case 2131558468:
            case 2131558469:
            case 2131558470:
            case 2131558471:
            case 2131558472:
            case 2131558473:
            case 2131558474:
            case 2131558475:
            case 2131558476:
            case 2131558477:
            case 2131558478:
            case 2131558479:
            case 2131558480:
            case 2131558481:
            case 2131558482:
            case 2131558487:
            case 2131558488:
            case 2131558491:
            case 2131558492:
            case 2131558493:
            return createAttachedNavHolder(parent, layoutId);

            case 2131558456:
            return createDetachedNavHolder(parent, layoutId);

            case 2131558457:
            case 2131558458:
            case 2131558459:
            case 2131558460:
            case 2131558461:
            case 2131558462:
            case 2131558463:
            case 2131558464:
            case 2131558483:
            case 2131558484:
            case 2131558490:
            return createAttachedHolder(parent, layoutId);

            case 2131558485:
            return createDetachedHolder(parent, layoutId);

            case 2131558486:
            case 2131558489:
            return createAttachedHolder(parent, layoutId);

            case 2131558633:
            return createAttachedNavHolder(parent, layoutId);

            case 2131558800:
            return createAttachedHolder(parent, layoutId);

            case 2131558835:
            return createDetachedHolder(parent, layoutId);

            case 2131558958:
            return createDefaultHolder(parent, layoutId);

            case 2131558825:
            case 2131558826:
            case 2131558827:
            case 2131558828:
            return createAttachedNavHolder(parent, layoutId);

            default:
            // Unlisted ids, including zero, end up here, and zero raises the RuntimeException.
            return createDefaultHolder(parent, layoutId);
        }
    }

    protected BindingViewHolder createDetachedHolder(ViewGroup parent, int layoutId) {
        // With a null root, LayoutInflater cannot create layout parameters for the item's root
        // view, so its XML width and height attributes are dropped until a parent assigns some.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    protected BindingViewHolder createAttachedHolder(ViewGroup parent, int layoutId) {
        // Passing parent with attachToParent false gives the item's root layout parameters of the
        // parent's type while leaving the actual adding of the view to the adapter.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    protected NavBindingViewHolder createDetachedNavHolder(ViewGroup parent, int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        // Same null-root inflation as createDetachedHolder, but wrapped in NavBindingViewHolder.
        return new NavBindingViewHolder(binding);
    }

    protected NavBindingViewHolder createAttachedNavHolder(ViewGroup parent, int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        // Same parent-aware inflation as createAttachedHolder, but wrapped in
        // NavBindingViewHolder.
        return new NavBindingViewHolder(binding);
    }

    public BaseAdapter.ViewHolder createDefaultHolder(ViewGroup parent, int layoutId) {
        // Zero is not a valid layout resource, so the call fails early with a message pointing at
        // getItemLayoutType.
        if (layoutId == 0) {
            throw new RuntimeException("No layout id provided for given holder.Check getItemLayoutType");
        }
        return new BaseAdapter.ViewHolder(parent.getContext(), layoutId, parent);
    }

}
