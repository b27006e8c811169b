/*
 * Timer-style notification view built on the timer layout. The constructor sets the background
 * color, the HTML-parsed message text and a remotely loaded big image from the renderer. The text
 * is written only when non-empty. The big image view is hidden when the URL is empty or the load
 * fails.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class TitleTemplate extends TimerContentLayout {
    public TitleTemplate(Context context, Integer num, TemplateRenderer templateRenderer) {
        super(context, num, templateRenderer, R.layout.timer);
        Checks.checkParameter(context, "context");
        Checks.checkParameter(templateRenderer, "renderer");
        setBackgroundColor(templateRenderer.HaptikSDK$c());
        applyTitle(templateRenderer.ICustomTabsCallback());
        applyBigImage(templateRenderer.HaptikSDK$b());
    }

    private final void applyTitle(String str) {
        if (!(str == null || str.length() <= 0)) {
            // The two-argument fromHtml exists only from API 24; flag 0 selects legacy parsing,
            // the same as the older call.
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str));
            }
        }
    }

    // Hides the big image view when there is no URL or the image could not be loaded.
    private final void applyBigImage(String str) {
        if (str == null || str.length() <= 0) {
            // 8 is View.GONE, so the missing image takes no space in the layout.
            getRemoteViews().setViewVisibility(R.id.big_image, 8);
            return;
        }
        RemoteImages.loadInto(R.id.big_image, str, getRemoteViews());
        if (RemoteImages.hasLoadFailed()) {
            getRemoteViews().setViewVisibility(R.id.big_image, 8);
        }
    }
}
