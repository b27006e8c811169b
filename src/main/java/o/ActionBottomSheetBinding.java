/*
 * Gives typed access to the views of the action bottom sheet layout: two buttons, an image, a
 * list, a header and a link. inflate builds the layout and hands its root to bind. bind looks up
 * each required view in turn and either builds the binding or throws for the first view it cannot
 * find.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.lib.dreampay.R;
import com.google.android.material.button.MaterialButton;

/**
 * The fields are filled once in the private constructor. Only bind creates instances, and only
 * after every view was found, so no field is ever null.
 */
public final class ActionBottomSheetBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull MaterialButton cancelButton;

  public final @NonNull MaterialButton doneButton;

  public final @NonNull ImageView actionImage;

  public final @NonNull RecyclerView descriptionPointers;

  public final @NonNull TextView actionHeader;

  public final @NonNull HyperLinkTextView hyperlink;

  private ActionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull ImageView actionImage, @NonNull RecyclerView descriptionPointers,
      @NonNull TextView actionHeader, @NonNull HyperLinkTextView hyperlink) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.actionImage = actionImage;
    this.descriptionPointers = descriptionPointers;
    this.actionHeader = actionHeader;
    this.hyperlink = hyperlink;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false. That makes inflate return the layout root
    // itself and not the parent, which bind needs. Attaching, when asked for, is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.layout_action_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with a null parent and true this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return ActionBottomSheetBinding.bind(root);
  }

  @NonNull
  public static ActionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to the code after this block. id always holds the resource id of
    // the lookup that just ran, so the error names the first view that is absent. If all six views
    // are found, the method returns from inside the block.
    missingId: {
      id = R.id.btn_action_cancel;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_action_done;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.iv_action_image;
      ImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.rv_description_pointers;
      RecyclerView descriptionPointers = rootView.findViewById(id);
      if (descriptionPointers == null) {
        break missingId;
      }

      id = R.id.tv_action_header;
      TextView actionHeader = rootView.findViewById(id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.tv_hyperlink;
      HyperLinkTextView hyperlink = rootView.findViewById(id);
      if (hyperlink == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActionBottomSheetBinding((LinearLayout) rootView, cancelButton, doneButton,
          actionImage, descriptionPointers, actionHeader, hyperlink);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
