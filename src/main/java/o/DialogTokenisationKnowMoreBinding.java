/*
 * Binds the views of the tokenisation know-more dialog layout to typed fields. inflate builds the
 * layout and passes its root to bind, which looks up the two buttons, two images, the bullet-point
 * list and the header by ID in turn. Any missing ID ends the search and is reported by resource
 * name in a NullPointerException; otherwise the private constructor stores the views.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogTokenisationKnowMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnCancel;

  public final MaterialButton btnProceed;

  public final ImageView ivCross;

  public final ImageView ivTokenisationLogo;

  public final RecyclerView rvBulletPointers;

  public final TextView tvHeader;

  private DialogTokenisationKnowMoreBinding(LinearLayout rootView,
      MaterialButton btnCancel, MaterialButton btnProceed,
      ImageView ivCross, ImageView ivTokenisationLogo,
      RecyclerView rvBulletPointers, TextView tvHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.ivCross = ivCross;
    this.ivTokenisationLogo = ivTokenisationLogo;
    this.rvBulletPointers = rvBulletPointers;
    this.tvHeader = tvHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned view is the dialog's own root rather than parent,
   * then adds it to parent by hand when asked. In that case parent must be non-null.
   */
  public static DialogTokenisationKnowMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tokenisation_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTokenisationKnowMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      MaterialButton btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivTokenisationLogo;
      ImageView ivTokenisationLogo = rootView.findViewById(id);
      if (ivTokenisationLogo == null) {
        break missingId;
      }

      // The cast runs before the last two lookups, so a root that is not a LinearLayout throws
      // ClassCastException, even if rvBulletPointers or tvHeader is also missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rvBulletPointers;
      RecyclerView rvBulletPointers = rootView.findViewById(id);
      if (rvBulletPointers == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DialogTokenisationKnowMoreBinding(linearLayout, btnCancel, btnProceed, ivCross,
          ivTokenisationLogo, rvBulletPointers, tvHeader);
    }
    // id holds the ID whose lookup returned null, set just before the failing findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
