/*
 * Builds a notification content view from the zero_bezel layout. The constructor fills it from the
 * renderer's values in a single pass: base views, title, subtitle, message, summary, colors, big
 * image and small icon. The message is parsed as HTML and is left unset when empty. The big image
 * is loaded remotely, and its view is hidden when the URL is missing or the load fails.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class MessageTemplate extends ContentLayout {
    public MessageTemplate(Context context, TemplateRenderer templateRenderer) {
        super(context, R.layout.zero_bezel, templateRenderer);
        Checks.checkParameter(context, "context");
        Checks.checkParameter(templateRenderer, "renderer");
        setupBaseViews();
        setTitle(templateRenderer.onTransact());
        setSubtitle(templateRenderer.ak());
        applyMessage(templateRenderer.ICustomTabsCallback());
        setSummary(templateRenderer.ICustomTabsCallback$Stub$Proxy());
        setBackgroundColor(templateRenderer.HaptikSDK$c());
        setTextColor(templateRenderer.aj$a());
        applyBigImage(templateRenderer.HaptikSDK$b());
        setSmallIcon();
    }

    private final void applyMessage(String str) {
        if (!(str == null || str.length() <= 0)) {
            // Html.fromHtml(String, int) exists only from API 24; flag 0 is the legacy mode, which
            // matches what the older one-argument call does.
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
            // 8 is View.GONE, so the missing image also gives up its space in the layout.
            getRemoteViews().setViewVisibility(R.id.big_image, 8);
            return;
        }
        RemoteImages.loadInto(R.id.big_image, str, getRemoteViews());
        // The failure flag is read immediately after this load; it is static, so it reflects the
        // most recent load call.
        if (RemoteImages.hasLoadFailed()) {
            getRemoteViews().setViewVisibility(R.id.big_image, 8);
        }
    }
}
