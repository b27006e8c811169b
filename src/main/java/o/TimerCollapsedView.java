/*
 * Builds the collapsed content of a timer push-notification template. The constructor copies the
 * title, message, colors and icon from the TemplateRenderer onto the RemoteViews, then starts the
 * chronometer view as a countdown before finishSetup runs.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class TimerCollapsedView extends TemplateContentView
{
    public TimerCollapsedView(final Context context, final Integer n, final TemplateRenderer templateRenderer, int layoutId) {
        super(context, layoutId, templateRenderer);
        Checks.checkNotNullParameter((Object)context, "context");
        Checks.checkNotNullParameter((Object)templateRenderer, "renderer");
        setDefaults();
        setTitle(templateRenderer.onTransact());
        setMessage(templateRenderer.ak());
        setContentBackgroundColor(templateRenderer.HaptikSDK$c());
        setBackgroundColor(templateRenderer.HaptikSDK$c());
        setTitleColor(templateRenderer.ICustomTabsCallback$Stub$Proxy());
        setTextColors(templateRenderer.invoke(), templateRenderer.ICustomTabsCallback$Stub$Proxy());
        setIcon(templateRenderer.aj$a());
        final RemoteViews views = getRemoteViews();
        final int chronometer = R.id.chronometer;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        Checks.checkNotNull(n);
        // The base lies n milliseconds after now, so n = 30000 shows 00:30 and counts toward zero;
        // checkNotNull rejects a null n before it is unboxed.
        views.setChronometer(chronometer, elapsedRealtime + n.intValue(), null, true);
        // setChronometerCountDown exists only from API 24, so earlier versions get the base
        // without the countdown flag.
        if (Build.VERSION.SDK_INT >= 24) {
            getRemoteViews().setChronometerCountDown(R.id.chronometer, true);
        }
        finishSetup();
    }
    
    public TimerCollapsedView(final Context context, final Integer n, final TemplateRenderer templateRenderer, final int n2, final int n3) {
        // Bit 0x8 of n3 selects the default layout: n3 = 8 uses R.layout.timer_collapsed and
        // ignores n2, while n3 = 0 uses n2.
        this(context, n, templateRenderer, ((n3 & 0x8) != 0x0) ? R.layout.timer_collapsed : n2);
    }
    
    /**
     * A null or empty value leaves the chronometer background unchanged; otherwise the color is
     * parsed with #FFFFFF passed as Colors.parseColor's second argument.
     */
    public final void setBackgroundColor(final String s) {
        if (s != null && s.length() > 0) {
            getRemoteViews().setInt(R.id.chronometer, "setBackgroundColor", Colors.parseColor(s, "#FFFFFF"));
        }
    }
    
    /**
     * The first non-empty value of s and s2 colors the chronometer text; the constructor passes
     * the title color as s2, so the title color is the fallback.
     */
    public final void setTextColors(final String s, final String s2) {
        if (s != null && s.length() > 0) {
            getRemoteViews().setTextColor(R.id.chronometer, Colors.parseColor(s, "#000000"));
        }
        else if (s2 != null && s2.length() > 0) {
            getRemoteViews().setTextColor(R.id.chronometer, Colors.parseColor(s2, "#000000"));
        }
    }
}
