/*
 * Keeps one label object, fills it with the plain text of an HTML description, and binds that same
 * label into a data binding under the addDataResultToIntent.ah$a variable id.
 */
package o;

import android.text.Html;

import androidx.databinding.ViewDataBinding;

public final class DescriptionViewModel extends deleteNotificationChannelGroup {
    private final getLabel label = new getLabel();

    public DescriptionViewModel(int i) {
        super(i);
    }

    @Override // o.deleteNotificationChannelGroup
    protected void Instrument(ViewDataBinding viewDataBinding) {
        if (viewDataBinding != null) {
            // Null bindings are ignored; otherwise the label field's single instance is bound each
            // time.
            viewDataBinding.setVariable(addDataResultToIntent.ah$a, this.label);
        }
    }

    public final void setDescription(String str) {
        ExpressionChecks.InstrumentAction((Object) str, "desc");
        // Html.fromHtml parses tags and entities and toString drops the styling, so "<b>Hi</b>
        // &amp; bye" becomes "Hi & bye".
        this.label.InstrumentAction(Html.fromHtml(str).toString());
    }
}
