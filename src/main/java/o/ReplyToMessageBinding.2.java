package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Data binding for a reply preview: a GIF view, an image view and two text views, driven by a
 * ReplyToMessageVM.
 */
public abstract class ReplyToMessageBinding
  extends ViewDataBinding
{
  public final Dream11GPHMediaView gifView;
  
  public final ImageView imageView;
  
  @Bindable
  protected ReplyToMessageVM viewModel;
  
  public final CustomTextView textView1;
  
  public final CustomTextView textView2;
  
  /**
   * The view fields are assigned once here and are final afterwards.
   */
  protected ReplyToMessageBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gif, ImageView image, CustomTextView firstText, CustomTextView secondText)
  {
    super(bindingComponent, root, localFieldCount);
    gifView = gif;
    imageView = image;
    textView1 = firstText;
    textView2 = secondText;
  }
  
  public abstract void setViewModel(ReplyToMessageVM viewModel);
}
