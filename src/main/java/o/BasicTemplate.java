/*
 * Basic push-notification template that builds a small content view, a big content view and a tap
 * intent from the renderer, by overriding the creation methods of PushTemplateBase. The
 * constructor keeps the renderer and the extras bundle. The big view reads the stored extras. The
 * tap intent uses the stored renderer together with the bundle and request code passed in by the
 * caller. No secondary intent is produced.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class BasicTemplate extends PushTemplateBase {
    private TemplateRenderer renderer;
    private Bundle extras;

    public BasicTemplate(TemplateRenderer templateRenderer, Bundle bundle) {
        super(templateRenderer);
        Checks.checkParameter(templateRenderer, "renderer");
        Checks.checkParameter(bundle, "extras");
        this.renderer = templateRenderer;
        this.extras = bundle;
    }

    @Override
    protected RemoteViews createSmallContentView(Context context, TemplateRenderer templateRenderer) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(templateRenderer, "renderer");
        return new SmallContentLayout(context, templateRenderer, 0, 4).getRemoteViews();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer templateRenderer) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(templateRenderer, "renderer");
        return new BigContentLayout(context, templateRenderer, extras).getRemoteViews();
    }

    @Override
    protected PendingIntent createPendingIntent(Context context, Bundle bundle, int i) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(bundle, "extras");
        // Unlike the big view, this uses the caller's bundle rather than the extras stored at
        // construction, so the two may differ.
        return PendingIntents.create(context, i, bundle, false, 7, renderer);
    }

    @Override
    protected PendingIntent createSecondaryIntent(Context context, Bundle bundle, int i) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(bundle, "extras");
        // This template has no secondary action, so callers always receive null here after the
        // parameter checks.
        return null;
    }
}
