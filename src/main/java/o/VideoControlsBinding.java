/*
 * Layout binding for the video control overlay that only resolves views: it maps view ids to
 * binding slots and hands the views to VideoControlsBaseBinding, with no expressions to evaluate.
 * Its dirty-flag methods keep the usual contract, so hasPendingBindings stays true until the first
 * executeBindings clears the flags.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class VideoControlsBinding
  extends VideoControlsBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  /**
   * Each entry maps a view id in the layout to its index in the 17-entry array from mapBindings;
   * index 0 is the root, so these entries fill 1 to 16.
   */
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  private long dirtyFlags = -1L;
  
  static
  {
    VIEW_IDS.put(com.app.dream11Pro.R.id.backwardRewindCustomBtn, 1);
    VIEW_IDS.put(2131362309, 2);
    VIEW_IDS.put(2131362810, 3);
    VIEW_IDS.put(com.app.dream11Pro.R.id.forwardRewindCustomBtn, 4);
    VIEW_IDS.put(com.app.dream11Pro.R.id.tv_current_time, 5);
    VIEW_IDS.put(2131362659, 6);
    VIEW_IDS.put(2131362660, 7);
    VIEW_IDS.put(com.app.dream11Pro.R.id.player_seek_bar, 8);
    VIEW_IDS.put(com.app.dream11Pro.R.id.goLiveButton, 9);
    VIEW_IDS.put(com.app.dream11Pro.R.id.liveVideoTv, 10);
    VIEW_IDS.put(2131363164, 11);
    VIEW_IDS.put(2131363277, 12);
    VIEW_IDS.put(2131362584, 13);
    VIEW_IDS.put(2131362817, 14);
    VIEW_IDS.put(2131362239, 15);
    VIEW_IDS.put(2131363301, 16);
  }
  
  public VideoControlsBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
  }
  
  private VideoControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Arguments follow the base constructor's order, so the indexes are not sequential. For
    // example, bindings[8] becomes seekBar and bindings[5] becomes currentTimeText, matching the
    // VIEW_IDS entries for player_seek_bar and tv_current_time.
    super(bindingComponent, root, 0, (Button)bindings[1], (Button)bindings[15], (Button)bindings[2], (Button)bindings[4], (Button)bindings[13], (Button)bindings[9], (ImageView)bindings[3], (Button)bindings[14], (ImageView)bindings[10], (Button)bindings[12], (Group)bindings[16], (DefaultTimeBar)bindings[8], (TextView)bindings[5], (FrameLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    // With no expressions to evaluate, clearing the flags is the whole pass.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Reports every variable id as handled but stores nothing.
    return true;
  }
}
