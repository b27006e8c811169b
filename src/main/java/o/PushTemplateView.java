/*
 * Fills a TemplateContentView from a TemplateRenderer: after the null checks, setBasicKeys runs
 * first, then the renderer supplies the title, message, message summary and title colour, and
 * finishLayout runs last.
 */
package o;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class PushTemplateView extends TemplateContentView {
    public PushTemplateView(Context context, int layoutResourceId, TemplateRenderer templateInstance) {
        super(context, layoutResourceId, templateInstance);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(templateInstance, "renderer");

        setBasicKeys();
        setTitle(templateInstance.onTransact());
        setMessage(templateInstance.ICustomTabsCallback$Stub$Proxy());
        setMessageSummary(templateInstance.HaptikSDK$c());
        setTitleColor(templateInstance.aj$a());
        finishLayout();
    }
}
