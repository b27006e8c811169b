/*
 * Content-style push notification template. It builds the collapsed view from SmallContentLayout,
 * the expanded view from ContentLayout and the tap intent from TemplatePendingIntents, all driven
 * by a TemplateRenderer.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class ContentTemplate extends PushTemplateBase {

    /**
     * Kept from construction because buildPendingIntent takes no renderer argument and uses this
     * one.
     */
    private TemplateRenderer renderer;

    public ContentTemplate(TemplateRenderer renderer) {
        super(renderer);
        RuntimeChecks.checkNotNull(renderer, "renderer");
        this.renderer = renderer;
    }

    @Override
    protected RemoteViews buildSmallView(Context context, TemplateRenderer renderer) {
        RuntimeChecks.checkNotNull(context, "context");
        RuntimeChecks.checkNotNull(renderer, "renderer");
        return new SmallContentLayout(context, renderer, 0, 4).getRemoteView();
    }

    @Override
    protected RemoteViews buildBigView(Context context, TemplateRenderer renderer) {
        RuntimeChecks.checkNotNull(context, "context");
        RuntimeChecks.checkNotNull(renderer, "renderer");
        return new ContentLayout(context, renderer).getRemoteView();
    }

    @Override
    protected PendingIntent buildPendingIntent(Context context, Bundle extras, int flag) {
        RuntimeChecks.checkNotNull(context, "context");
        RuntimeChecks.checkNotNull(extras, "extras");
        // The flag, the extras and the stored renderer are forwarded; true and 2 are passed to
        // TemplatePendingIntents as given.
        return TemplatePendingIntents.getPendingIntent(context, flag, extras, true, 2, renderer);
    }

    @Override
    protected PendingIntent buildFallbackIntent(Context context, Bundle extras, int flag) {
        RuntimeChecks.checkNotNull(context, "context");
        RuntimeChecks.checkNotNull(extras, "extras");
        // This template supplies no fallback intent and returns null once the arguments pass their
        // checks.
        return null;
    }

}
