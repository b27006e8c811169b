/*
 * RecyclerView adapter that always shows exactly one row, a centered all-caps TextView showing
 * headerText. textSize sets both the row height in pixels and the font size, at 35 percent of that
 * height. The font comes from the config when each view is created, while headerText is read on
 * each bind, so changing the text needs a rebind to appear.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderAdapter extends RecyclerView.Adapter {
  public final HeaderConfig config;
  public String headerText;
  public int textSize;

  public HeaderAdapter(HeaderConfig config) {
    super();
    Preconditions.checkNotNull(config, "config");
    this.config = config;
    // Starting with an empty string lets a bind that comes before any text is set pass the
    // headerText null check.
    this.headerText = "";
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextViewHolder textViewHolder = (TextViewHolder)holder;
    Preconditions.checkNotNull(textViewHolder, "holder");
    String value = this.headerText;
    Preconditions.checkNotNull((Object) value, "headerText");
    TextView textView = textViewHolder.textView;
    if (textView != null) {
      textView.setText(value);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    try {
      Preconditions.checkNotNull(parent, "parent");
      TextView textView = new TextView(parent.getContext());
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so a textSize of 100 gives text 35 pixels high.
      textView.setTextSize(0, (float) (this.textSize * 0.35));
      // Gravity 17 is Gravity.CENTER, the center-horizontal and center-vertical flags combined.
      textView.setGravity(17);
      textView.setAllCaps(true);
      textView.setTypeface(this.config.getFont().getTypeface());
      int height = this.textSize;
      Class<ViewGroup.LayoutParams> paramsClass = ViewGroup.LayoutParams.class;
      Class[] paramTypes = new Class[2];
      paramTypes[1] = paramTypes[0] = int.class;
      // This reflectively calls the LayoutParams(int, int) constructor with a width of -2, which
      // is WRAP_CONTENT, and a height equal to textSize in pixels.
      ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) paramsClass.getConstructor(paramTypes).newInstance(-2, height);
      Preconditions.checkExpressionNotNull(params, "layoutParams");
      // Reading the singleton makes sure the helper class is initialized
      AnkoInternals internals = AnkoInternals.INSTANCE;
      textView.setLayoutParams(params);
      return new TextViewHolder(textView);
    } catch (Throwable thrown) {
      // Any reflective or other failure is rethrown unchanged as if unchecked; the throw here only
      // satisfies the compiler, because sneakyRethrow itself throws.
      throw sneakyRethrow(thrown);
    }
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  // Rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(View view) {
      super(view);
      Preconditions.checkNotNull(view, "view");
      // The view must be a TextView, or the cast throws ClassCastException.
      this.textView = (TextView) view;
    }
  }
}
