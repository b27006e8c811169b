/*
 * Holds the display state of one pass row for data binding. update(pass, selected) fills the
 * description, title and selection from a query result, update(header) fills the subtitle, and
 * setProductId stores the product id. Each of these ends with notifyChange, so bound views re-read
 * every property. The Handler given to setHandler receives item events and must be set before
 * getHandler is read.
 */
package o;

import android.text.Html;

import androidx.databinding.BaseObservable;

import com.alneren.payment.GetPaymentPassesQuery;

public final class PassItemViewModel extends BaseObservable {
   public Handler handler;
   /**
    * Strings start as "" and the update methods fall back to "" on null, so the getters return ""
    * rather than null when nothing was supplied.
    */
   private String description = "";
   private boolean selected;
   private String subtitle = "";
   private String title = "";
   private String productId = "";

   public final void setHandler(Handler handler) {
      ExpressionChecks.InstrumentAction(handler, "<set-?>");
      this.handler = handler;
   }

   /**
    * If no handler was set, ExpressionChecks.throwUninitializedPropertyAccessException gets
    * the field name before null is returned.
    */
   public final Handler getHandler() {
      Handler current = this.handler;
      Handler result = current;
      if (current == null) {
         ExpressionChecks.throwUninitializedPropertyAccessException("handler");
         result = null;
      }

      return result;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final String getDescription() {
      return this.description;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void setProductId(String productId) {
      ExpressionChecks.InstrumentAction(productId, "productId");
      this.productId = productId;
      // notifyChange marks every bindable property as changed, not only the product id.
      this.notifyChange();
   }

   public final void update(GetPaymentPassesQuery.Pass pass, boolean selected) {
      // A null pass or null description yields "". Otherwise, for example, "<p> Day pass </p>"
      // becomes "Day pass" after tag removal and trimming.
      String html = pass != null ? pass.getDescription() : null;
      // the description arrives as HTML and is stored as trimmed plain text
      this.description = html != null
            ? kotlin.text.StringsKt.trim((CharSequence)Html.fromHtml(pass.getDescription()).toString()).toString()
            : "";
      if ((pass != null ? pass.getLabel() : null) != null) {
         // the label is read but not stored
         pass.getLabel();
      }

      // A null pass or null title yields an empty title; selected is stored whatever the pass is.
      String title = pass != null ? pass.getTitle() : null;
      this.title = title != null ? pass.getTitle() : "";
      this.selected = selected;
      this.notifyChange();
   }

   public final void update(GetPaymentPassesQuery.Header header) {
      String subtitle;
      if (header != null) {
         subtitle = header.getSubtitle();
      } else {
         subtitle = null;
      }

      // A null header or null subtitle resets the subtitle to "" instead of keeping the previous
      // value.
      if (subtitle == null) {
         subtitle = "";
      } else {
         subtitle = header.getSubtitle();
      }

      this.subtitle = subtitle;
      this.notifyChange();
   }

   public interface Handler {
      void onEvent(PassItemViewModel item, int position);
   }
}
