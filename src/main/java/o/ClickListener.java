/*
 * Click listener whose constructor and onClick do nothing; Config declares no members.
 */
package o;

import android.view.View;

public final class ClickListener
  implements View.OnClickListener {
  public interface Config {
  }

  public ClickListener(Config paramConfig, int paramInt) {}

  @Override
  public void onClick(View view) {}
}
