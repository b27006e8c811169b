/*
 * View binding for a ConstraintLayout section that holds an image, a text, a disable-payment view
 * and a nested health binding. bind looks up each required child by ID in order. If one is absent,
 * it fails with a NullPointerException naming the first one it cannot find.
 */
package o;

import com.app.dream11Pro.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SectionBinding
  implements ViewBinding
{
  public final ImageView imageView;
  
  public final View disablePaymentView;
  
  public final HealthViewBinding healthBinding;
  
  private final ConstraintLayout rootLayout;
  
  public final TextView textView;
  
  private SectionBinding(ConstraintLayout root, ImageView image, TextView text, View disablePayment, HealthViewBinding health)
  {
    rootLayout = root;
    imageView = image;
    textView = text;
    disablePaymentView = disablePayment;
    healthBinding = health;
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return rootLayout;
  }
  
  public static SectionBinding bind(View view)
  {
    // id always holds the last ID looked up, so on failure the message names the missing view. For
    // example, a missing app_text_view leaves id at R.id.app_text_view.
    int id = R.id.app_image_view;
    ImageView image = (ImageView)view.findViewById(id);
    if (image != null)
    {
      id = R.id.app_text_view;
      TextView text = (TextView)view.findViewById(id);
      if (text != null)
      {
        id = R.id.separator;
        // The separator must be present, but it is not kept in the binding.
        if (view.findViewById(id) != null)
        {
          // The passed view is itself the root and must be a ConstraintLayout, or the cast throws.
          ConstraintLayout root = (ConstraintLayout)view;
          id = R.id.viewDisablePayment;
          View disablePayment = view.findViewById(id);
          if (disablePayment != null)
          {
            id = R.id.viewHealth;
            View healthView = view.findViewById(id);
            if (healthView != null)
            {
              HealthViewBinding health = HealthViewBinding.bind(healthView);
              return new SectionBinding(root, image, text, disablePayment, health);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
