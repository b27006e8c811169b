/*
 * Data-binding class for a choice group header that shows a label, a divider and an up or down
 * arrow, all read from a ChoiceGroup. Setters and field-change callbacks only set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and updates just the views they cover. Bit 1 means the ChoiceGroup was replaced or
 * changed as a whole, bit 2 means only its selected state changed, and bit 4 means everything is
 * invalid.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChoiceGroupHeaderBindingImpl extends ChoiceGroupHeaderBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIdsMap = null;
   /**
    * Starts with all bits set until the constructor's invalidateAll call replaces it with 4.
    */
   private long mDirtyFlags = -1L;

   public ChoiceGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four views are mapped from the layout, and the private constructor reads them by index: 0
      // is the root, 1 the divider, 2 the arrow and 3 the label.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
   }

   private ChoiceGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 tells the base class there is one observed field slot, slot 0, which holds the
      // ChoiceGroup.
      super(bindingComponent, root, 1, (ImageView) bindings[2], (View) bindings[1], (TextView) bindings[3]);
      this.arrowIcon.setTag(null);
      this.divider.setTag(null);
      ((RelativeLayout) bindings[0]).setTag(null);
      this.labelText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so any pending bits are replaced by the full-refresh bit.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if (BR.editChoices == variableId) {
         this.setEditChoices((ChoiceGroup) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setEditChoices(@Nullable ChoiceGroup editChoices) {
      // Registers the new ChoiceGroup in observed slot 0, so its property changes reach
      // onFieldChange.
      this.updateRegistration(0, editChoices);
      this.editChoices = editChoices;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.editChoices);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the only observed object, so changes reported for any other slot are ignored.
      if (localFieldId != 0) {
         return false;
      }

      return this.handleFieldChange(fieldId);
   }

   private boolean handleFieldChange(int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }

      // A change to selected alone sets bit 2, which refreshes the arrow but not the label or
      // divider.
      if (fieldId == BR.selected) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      }

      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and zeroing the flags under the lock lets changes that arrive during binding
         // queue up a fresh pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChoiceGroup editChoices = this.editChoices;
      Drawable arrowDrawable = null;
      String label = null;
      int visibility = 0;
      if ((dirtyFlags & 7L) != 0L) {
         // Bits 1 and 4 mean the label and choice count must be reread; bit 2 on its own skips
         // that work.
         long itemDirtyFlags = dirtyFlags & 5L;
         int dividerVisibility;
         if (itemDirtyFlags != 0L) {
            int choiceCount;
            if (editChoices != null) {
               label = editChoices.getLabel();
               choiceCount = editChoices.getChoiceCount();
            } else {
               choiceCount = 0;
            }

            int empty;
            if (choiceCount == 0) {
               empty = 1;
            } else {
               empty = 0;
            }

            if (itemDirtyFlags != 0L) {
               if (empty != 0) {
                  dirtyFlags |= 16L;
               } else {
                  dirtyFlags |= 8L;
               }
            }

            // The divider is hidden while there are no choices
            if (empty != 0) {
               dividerVisibility = 8;
            } else {
               dividerVisibility = 0;
            }
         } else {
            dividerVisibility = 0;
         }

         // A null ChoiceGroup counts as not selected, which gives the down arrow.
         boolean selected = false;
         if (editChoices != null) {
            selected = editChoices.isSelected();
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (selected) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         // The drawable is looked up again on every pass that reaches here, whichever of the three
         // bits is set.
         arrowDrawable = AppCompatResources.getDrawable(this.arrowIcon.getContext(),
               selected ? com.app.dream11Pro.R.drawable.fc_arrow_up_fc : com.app.dream11Pro.R.drawable.fc_arrow_down_fc);
         visibility = dividerVisibility;
      } else {
         label = null;
      }

      if ((7L & dirtyFlags) != 0L) {
         androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowDrawable);
      }

      // Example: with only bit 2 set, 2 & 5 = 0, so the label and divider keep their values while
      // the arrow above still updates.
      if ((dirtyFlags & 5L) != 0L) {
         this.divider.setVisibility(visibility);
         TextViewBindingAdapter.setText(this.labelText, label);
      }

   }
}
