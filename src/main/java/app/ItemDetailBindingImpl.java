/*
 * Binds a SelectableItem to a row layout. The item, position, label and handler setters store a
 * value, set a dirty bit and request a rebind; executeBindings later reads and clears the bits
 * under the lock and writes the item's texts, colours, visibilities, radio drawable and spacing
 * into the views. The item is observed in registration slot 0, so its change notifications also
 * mark it dirty. Clicks on the root view reach onClickCallback through a ClickCallback, which
 * hands the item, position and label to the handler.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailBindingImpl extends SelectableItemBinding implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Created once in the constructor with id 1 and attached to the root view only on a full rebind.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Pending-change bits: 0x1 item, 0x2 position, 0x4 label, 0x8 handler, 0x10 everything. The
   * field starts at -1, and the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root layout taken from slot 0; it receives the spacing and the click listener.
   */
  private final RelativeLayout mboundView0;

  public ItemDetailBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Maps nine views, slots 0 to 8, out of the inflated hierarchy; the private constructor casts
    // each slot to its view type.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }

  private ItemDetailBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The value 1 passed on is the number of observed local fields, matching the single slot used
    // for the item.
    super(paramDataBindingComponent, paramView, 1, (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[5]);
    // These views were tagged only so they could be found during mapping, so the tags are cleared
    // once the references are held.
    this.itemTitle.setTag(null);
    this.mboundView0 = (RelativeLayout)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    this.itemDescription.setTag(null);
    this.itemDetail.setTag(null);
    this.itemNote.setTag(null);
    this.itemHint.setTag(null);
    this.itemRadio.setTag(null);
    this.itemSubtitle.setTag(null);
    this.itemFooter.setTag(null);
    setRootTag(paramView);
    // The callback must exist before invalidateAll queues the first pass, which installs it on the
    // root view.
    this.mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClickCallback(int paramInt) {
    // Fields are copied to locals once. With no handler a click does nothing.
    String label = this.label;
    SelectableItem.Handler handler = this.handler;
    // A null position reaches the handler as index 0.
    Number position = this.position;
    SelectableItem item = this.item;
    boolean hasHandler = (handler != null) ? true : false;
    if (hasHandler)
      handler.onItemClicked(item, position != null ? position.intValue() : 0, label); 
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, dropping pending bits; 0x10 alone makes executeBindings rewrite
    // every view and reattach the listener.
    synchronized (this) {
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, including the position, label and handler bits, which executeBindings
      // does not read.
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Only the item (local field id 0) is observed.
    if (paramInt1 != 0) {
      return false;
    }
    // paramInt2 is the changed property id; it is handed on to decide whether the item is dirty.
    return onChangeUserState(paramInt2);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a setter running during binding sets fresh bits for a
    // later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SelectableItem item = this.item;
    String text = null;
    // 0x1: item changed, 0x10: full rebind.
    long itemDirty = dirtyFlags & 0x11L;
    String descriptionText;
    String detailText;
    String noteText;
    Drawable radioDrawable;
    String hintText;
    String footerText;
    String subtitleText;
    int hintVisibility;
    int noteColor;
    int spacing;
    int noteVisibility;
    int hintColor;
    int subtitleVisibility;
    // If neither bit is set, the else branch fills placeholders; they go unused because the view
    // writes below check the same 0x11 mask.
    if (itemDirty != 0L) {
      String titleText;
      boolean selected;
      boolean expanded;
      // A null item leaves every text null and both flags false, giving spacing 9, the inactive
      // radio drawable and the brown_grey_two colours, with note, subtitle and hint hidden.
      if (item != null) {
        text = item.getNote();
        subtitleText = item.getSubtitle();
        hintText = item.getHint();
        expanded = item.isExpanded();
        titleText = item.getTitle();
        footerText = item.getFooter();
        descriptionText = item.getDescription();
        detailText = item.getDetail();
        selected = item.isSelected();
      } else {
        subtitleText = null;
        hintText = null;
        titleText = null;
        footerText = null;
        descriptionText = null;
        detailText = null;
        selected = false;
        expanded = false;
      }
      if (itemDirty != 0L) {
        dirtyFlags |= expanded ? 65536L : 32768L;
      }
      if ((dirtyFlags & 0x11L) != 0L) {
        long selectionFlags;
        long drawableFlag;
        if (selected) {
          selectionFlags = dirtyFlags | 0x100L | 0x400L;
          drawableFlag = 4096L;
        } else {
          selectionFlags = dirtyFlags | 0x80L | 0x200L;
          drawableFlag = 2048L;
        }
        dirtyFlags = selectionFlags | drawableFlag;
      }
      int noteLength = text != null ? text.length() : 0;
      int subtitleLength = subtitleText != null ? subtitleText.length() : 0;
      int hintLength = hintText != null ? hintText.length() : 0;
      // Spacing is 12 for an expanded item and 9 otherwise; it goes to the root layout below.
      spacing = expanded ? 12 : 9;
      // Selection alone chooses the radio drawable and the note and hint colours: selected means
      // the active drawable and brown_grey_eight, unselected the inactive drawable and
      // brown_grey_two.
      radioDrawable = selected
          ? AppCompatResources.getDrawable(this.itemRadio.getContext(), R.drawable.fc_radio_button_active)
          : AppCompatResources.getDrawable(this.itemRadio.getContext(), R.drawable.fc_radio_button_inactive);
      noteColor = getColorFromResource(this.itemNote,
          selected ? R.color.fc_brown_grey_eight : R.color.fc_brown_grey_two);
      TextView colorView;
      int colorRes;
      if (selected) {
        colorView = this.itemHint;
        colorRes = R.color.fc_brown_grey_eight;
      } else {
        colorView = this.itemHint;
        colorRes = R.color.fc_brown_grey_two;
      }
      hintColor = getColorFromResource(colorView, colorRes);
      // hintFlag starts at 1 and drops to 0 for a null or empty hint; note and subtitle use the
      // same length test. For example, a subtitle of "" has length 0, so its view is hidden.
      int hintFlag = 1;
      int noteFlag;
      if (noteLength > 0) {
        noteFlag = 1;
      } else {
        noteFlag = 0;
      }
      int subtitleFlag;
      if (subtitleLength > 0) {
        subtitleFlag = 1;
      } else {
        subtitleFlag = 0;
      }
      if (hintLength <= 0) {
        hintFlag = 0;
      }
      if ((dirtyFlags & 0x11L) != 0L) {
        dirtyFlags |= noteFlag != 0 ? 64L : 32L;
      }
      if ((dirtyFlags & 0x11L) != 0L) {
        dirtyFlags |= subtitleFlag != 0 ? 262144L : 131072L;
      }
      if ((dirtyFlags & 0x11L) != 0L) {
        dirtyFlags |= hintFlag != 0 ? 16384L : 8192L;
      }
      // Empty texts hide their views (VISIBLE = 0, GONE = 8).
      hintVisibility = hintFlag != 0 ? 0 : 8;
      subtitleVisibility = subtitleFlag != 0 ? 0 : 8;
      // The text variable is reused: it held the note and now carries the title, which is what
      // itemTitle receives below.
      noteText = text;
      text = titleText;
      noteVisibility = noteFlag != 0 ? 0 : 8;
    } else {
      descriptionText = null;
      detailText = null;
      noteText = null;
      radioDrawable = null;
      hintText = null;
      footerText = null;
      subtitleText = null;
      hintVisibility = 0;
      noteColor = 0;
      spacing = 0;
      noteVisibility = 0;
      hintColor = 0;
      subtitleVisibility = 0;
    }
    // Only an item change or a full rebind writes the views; position, label and handler are read
    // at click time instead.
    if ((0x11L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.itemTitle, text);
      LayoutAdapters.setSpacing(this.mboundView0, spacing);
      TextViewBindingAdapter.setText(this.itemDescription, descriptionText);
      TextViewBindingAdapter.setText(this.itemDetail, detailText);
      TextViewBindingAdapter.setText(this.itemNote, noteText);
      this.itemNote.setTextColor(noteColor);
      ViewAdapters.setVisibility(this.itemNote, noteVisibility);
      TextViewBindingAdapter.setText(this.itemHint, hintText);
      this.itemHint.setTextColor(hintColor);
      ViewAdapters.setVisibility(this.itemHint, hintVisibility);
      ViewAdapters.setDrawable(this.itemRadio, radioDrawable);
      TextViewBindingAdapter.setText(this.itemSubtitle, subtitleText);
      ViewAdapters.setVisibility(this.itemSubtitle, subtitleVisibility);
      TextViewBindingAdapter.setText(this.itemFooter, footerText);
    }
    // The listener is set only on a full rebind, and the constructor's invalidateAll ensures the
    // first pass is one.
    if ((dirtyFlags & 0x10L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback1);
    }
  }

  /**
   * Dispatches on the variable id and casts the value. An unknown id returns false to report that
   * it was not accepted, and a value of the wrong type throws ClassCastException.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (BindingIds.position == paramInt) {
      setPosition((Integer)paramObject);
    } else if (BindingIds.label == paramInt) {
      setLabel((String)paramObject);
    } else if (BindingIds.handler == paramInt) {
      setHandler((SelectableItem.Handler)paramObject);
    } else {
      if (BindingIds.item != paramInt)
        return false; 
      setItem((SelectableItem)paramObject);
    } 
    return true;
  }

  /**
   * Each setter stores its value before marking its bit and notifying, so a rebind prompted by the
   * notification already sees the new value.
   */
  @Override
  public void setPosition(Integer paramInteger) {
    this.position = paramInteger;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BindingIds.position);
    super.requestRebind();
  }

  @Override
  public void setLabel(String paramString) {
    this.label = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BindingIds.label);
    super.requestRebind();
  }

  @Override
  public void setHandler(SelectableItem.Handler paramHandler) {
    this.handler = paramHandler;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(BindingIds.handler);
    super.requestRebind();
  }

  @Override
  public void setItem(SelectableItem paramSelectableItem) {
    // Moves observation in slot 0 from the old item to the new one, so later notifications from
    // this item reach onFieldChange.
    updateRegistration(0, paramSelectableItem);
    this.item = paramSelectableItem;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }

  private boolean onChangeUserState(int paramInt) {
    // Only a BindingIds.all notification marks the item dirty (0x1); a specific property id
    // returns false and sets no bit.
    if (paramInt == BindingIds.all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
}
