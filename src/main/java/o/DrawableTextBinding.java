/*
 * Data binding for a layout with an image and a label. Each setter stores its value, sets its own
 * dirty bit, notifies listeners and asks for a rebind. executeBindings takes and clears the bits
 * in one step and updates only the views whose bits are set. Every read and write of mDirtyFlags
 * happens under synchronized(this), so bits set from another thread are never lost.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DrawableTextBinding extends DrawableTextBindingBase {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public DrawableTextBinding(DataBindingComponent component, View root) {
      // mapBindings looks up three views: index 0 is the root ConstraintLayout, 1 the ImageView
      // and 2 the TextView.
      this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
   }

   private DrawableTextBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
      // All bits are set here until invalidateAll narrows them to the full-rebind bit.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.imageView.setTag(null);
      this.textView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 appears in both masks in executeBindings, so the next pass sets both the image
         // and the text.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Variable ids that are not recognised return false and change nothing.
      if (BR.drawable == variableId) {
         this.setDrawable((Drawable)value);
      } else {
         if (BR.text != variableId) {
            return false;
         }

         // The value is cast, so a non-String value for the text id throws ClassCastException.
         this.setText((String)value);
      }

      return true;
   }

   @Override
   public void setDrawable(Drawable drawable) {
      this.mDrawable = drawable;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.drawable);
      super.requestRebind();
   }

   @Override
   public void setText(String text) {
      this.mText = text;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.text);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and clearing the flags under the lock means a setter that runs after this point
         // sets a fresh bit for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Drawable drawable = this.mDrawable;
      String text = this.mText;
      // bit 1: drawable changed, bit 2: text changed, bit 4: full rebind
      if ((dirtyFlags & 5L) != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
      }

      if ((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.textView, text);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so changes to fields never cause a rebind.
      return false;
   }
}
