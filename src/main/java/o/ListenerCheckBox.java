/*
 * A checkbox whose public setChecked passes the requested state to its listener instead of
 * applying it. Callers change the visible state with setCheckedSilently, which skips the listener.
 */
package o;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ListenerCheckBox
  extends AppCompatCheckBox
{
  private CompoundButton.OnCheckedChangeListener listener = null;
  
  public ListenerCheckBox(Context context)
  {
    super(context);
  }
  
  // Only reports the request to the listener; the state changes through setCheckedSilently.
  @Override
  public void setChecked(boolean checked)
  {
    CompoundButton.OnCheckedChangeListener currentListener = listener;
    if (currentListener != null) {
      currentListener.onCheckedChanged(this, checked);
    }
  }
  
  @Override
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener)
  {
    super.setOnCheckedChangeListener(checkedChangeListener);
    // Kept locally because setCheckedSilently detaches the listener from the parent class and then
    // restores it.
    listener = checkedChangeListener;
  }
  
  public void setCheckedSilently(boolean checked)
  {
    // An unchanged state returns early. Otherwise the listener is detached around the parent's
    // setChecked, so no change event fires.
    if (isChecked() == checked) {
      return;
    }
    super.setOnCheckedChangeListener(null);
    super.setChecked(checked);
    super.setOnCheckedChangeListener(listener);
  }
}
