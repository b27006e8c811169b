package o;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class TypefaceCompatFactory {
    /**
     * Devices on API 21 or newer get ShaderKt; older ones get toColorFilter, the only branch that
     * uses toBitmap$default.
     */
    static onTypefaceRetrieved create(Context context, TypefaceCompatApi24Impl typefaceCompatApi24Impl, SchedulerConfig schedulerConfig, toBitmap$default toBitmap$default) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new ShaderKt(context, typefaceCompatApi24Impl, schedulerConfig);
        }
        return new toColorFilter(context, typefaceCompatApi24Impl, toBitmap$default, schedulerConfig);
    }
}
