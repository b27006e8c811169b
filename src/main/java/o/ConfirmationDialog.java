/*
 * Shows a one-button confirmation dialog with a title, a message, a button label and an optional
 * image. The constructor fills the layout and registers the dialog as the button's click handler.
 * onClick calls ConfirmListener.onConfirm only for a click from the view with the expected id, and
 * it dismisses the dialog on every click.
 */
package o;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public class ConfirmationDialog extends BaseDialog implements android.view.View.OnClickListener {
   private final ConfirmationDialog.ConfirmListener listener;

   public ConfirmationDialog(Context context, ConfirmationDialog.ConfirmListener listener, CharSequence title, CharSequence message, CharSequence buttonText, Integer confirmationImg) {
      super(context, 2131951935);
      this.listener = listener;
      this.setContentView(2131558540);
      D11TextView textView = (D11TextView)this.findViewById(ResIds.views.title_text);
      textView.setText(title);
      textView = (D11TextView)this.findViewById(ResIds.views.confirmation_msg);
      textView.setText(message);
      // A Spannable message gets a link movement method so that clickable spans inside the text
      // respond to taps; plain text is left without it.
      if (message instanceof Spannable) {
         ((D11TextView)this.findViewById(ResIds.views.confirmation_msg)).setMovementMethod(LinkMovementMethod.getInstance());
      }

      ((D11Button)this.findViewById(ResIds.views.pos_btn)).setText(buttonText);
      ImageView imageView = (ImageView)this.findViewById(ResIds.views.img);
      // 0 and 8 are View.VISIBLE and View.GONE, so with no image resource the image view takes no
      // space in the layout.
      byte visibility;
      if (confirmationImg != null) {
         ((ImageView)this.findViewById(ResIds.views.img)).setImageResource(confirmationImg);
         visibility = 0;
      } else {
         visibility = 8;
      }

      imageView.setVisibility(visibility);
      ((D11Button)this.findViewById(ResIds.views.pos_btn)).setOnClickListener((android.view.View.OnClickListener)this);
   }

   @Override
   public void onClick(View v) {
      ConfirmationDialog.ConfirmListener currentListener = this.listener;
      if (currentListener != null) {
         Integer viewId;
         if (v != null) {
            viewId = v.getId();
         } else {
            viewId = null;
         }

         // A null view or any other id skips the callback, but the dialog still closes below.
         if (viewId != null && viewId == 2131363394) {
            currentListener.onConfirm();
         }
      }

      this.dismiss();
   }

   public interface ConfirmListener {
      void onConfirm();
   }
}
