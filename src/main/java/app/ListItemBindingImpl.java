/*
 * Binds a ListItem to a list row's views and routes row clicks to a ListItem.Listener. Each setter
 * records a bit in dirtyFlags and requests a rebind, and executeBindings later takes and clears
 * those bits under the object's lock and updates only what they cover. An item change refreshes
 * title, subtitle, colors, background, padding and badge, while position and listener are read
 * only when the row is clicked. The click listener is attached on each full invalidation, the
 * first of which the constructor triggers.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBindingImpl extends ListItemBinding implements OnClickCallback.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps two view ids to slots 5 and 6 of the seven-slot bindings array.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.divider1, 5);
		sViewsWithIds.put(R.id.productsListView, 6);
	}
	// views
	private final RelativeLayout rootView;
	// listeners
	private final View.OnClickListener clickListener;

	public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills seven slots from the root view; slots 0 to 4 are cast to the row's
		// views in the next constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field is observed: the item, registered as field 0 in setItem.
		super(bindingComponent, root, 1
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (ImageView) bindings[1]
			, (TextView) bindings[2]
			);
		this.rootView = (RelativeLayout) bindings[0];
		// Tags left on the views are cleared once mapping has located them.
		this.rootView.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.iconView.setTag(null);
		this.badgeView.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new OnClickCallback(this, 1);
		// Sets the full-invalidation bit 0x8, so the first executeBindings binds every view and
		// attaches the click listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, since 0x8 alone already drives every binding path.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Dispatches by BR id; an unknown id changes nothing and returns false.
		if (BR.position == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (BR.item == variableId) {
			setItem((ListItem) variable);
		}
		else if (BR.itemListener == variableId) {
			setItemListener((ListItem.Listener) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setPosition(java.lang.Integer Position) {
		this.mPosition = Position;
		synchronized(this) {
			// Bit 0x2 triggers no view update in executeBindings; the position is read only on
			// click.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}
	public void setItem(ListItem Item) {
		// Registers the new item as observed field 0, so its change notifications reach
		// onFieldChange.
		updateRegistration(0, Item);
		this.mItem = Item;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}
	public void setItemListener(ListItem.Listener ItemListener) {
		this.mItemListener = ItemListener;
		synchronized(this) {
			// Bit 0x4 likewise updates no view; the listener is read only on click.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.itemListener);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onItemChange(fieldId);
		}
		return false;
	}
	private boolean onItemChange(int fieldId) {
		// Only a whole-object change notification marks the item dirty; a change to a single
		// property returns false and schedules nothing.
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags under the lock means a setter that runs during binding
			// leaves its bit for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		float titlePaddingTop = 0.0f;
		Drawable rootBackground = null;
		java.lang.String itemBadge = null;
		int subtitleColor = 0;
		int badgeVisibility = 0;
		java.lang.String itemSubtitle = null;
		java.lang.String itemTitle = null;
		boolean itemSelected = false;
		int itemBadgeLength = 0;
		boolean hasBadge = false;

		ListItem item = mItem;

		// 0x9 covers the item bit and the full-invalidation bit; either one refreshes all
		// item-derived views.
		if ((dirtyFlags & 0x9L) != 0) {
				// With a null item, title, subtitle and badge stay null and selected stays false,
				// so the row binds as empty, unselected and without a badge.
				if (item != null) {
					itemBadge = item.getBadge();
					itemSubtitle = item.getSubtitle();
					itemTitle = item.getTitle();
					itemSelected = item.isSelected();
				}
			if ((dirtyFlags & 0x9L) != 0) {
				if (itemSelected) {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x400L;
				}
			}

				itemBadgeLength = itemBadge != null ? itemBadge.length() : 0;
				// Selection picks both the subtitle color and the background; selected gives
				// fc_brown_grey_eight and fc_pass_layout_selected.
				subtitleColor = getColorFromResource(subtitleView, itemSelected ? R.color.fc_brown_grey_eight : R.color.fc_brown_grey_two);
			if (itemSelected) {
				rootBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootView.getContext(), R.drawable.fc_pass_layout_selected);
			}
			else {
				rootBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootView.getContext(), R.drawable.fc_pass_layout_unselected);
			}

			// Example: badge "3" has length 1, so badge and icon become VISIBLE and the title gets
			// margin_25dp top padding; a null or empty badge gives GONE and margin_12dp.
			hasBadge = (itemBadgeLength) > 0;
			if ((dirtyFlags & 0x9L) != 0) {
				if (hasBadge) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
			}
			titlePaddingTop = titleView.getResources().getDimension(hasBadge ? R.dimen.margin_25dp : R.dimen.margin_12dp);
			if (hasBadge) {
				badgeVisibility = View.VISIBLE;
			}
			else {
				badgeVisibility = View.GONE;
			}
		}

		if ((dirtyFlags & 0x9L) != 0) {
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, rootBackground);
			androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleView, titlePaddingTop);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
			this.subtitleView.setTextColor(subtitleColor);
			VisibilityBindings.setVisibility(this.iconView, badgeVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, itemBadge);
			VisibilityBindings.setVisibility(this.badgeView, badgeVisibility);
		}
		// The click listener is attached only on full invalidation, not on item changes.
		if ((dirtyFlags & 0x8L) != 0) {
			this.rootView.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public final void onListenerChange(int retId) {
		ListItem.Listener itemListener = mItemListener;
		// arg1
		Integer Position = mPosition;
		// arg0
		ListItem Item = mItem;
		boolean hasItemListener = false;

		// A click with no listener set does nothing; a null position is passed as zero.
		hasItemListener = (itemListener != null);
		if (hasItemListener) {
			itemListener.onItemClick(Item, Position != null ? Position.intValue() : 0);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
}
