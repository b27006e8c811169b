/*
 * Builds a small notification content view: the superclass gets the cv_small_zero_bezel layout,
 * then both arguments are checked, one renderer value goes to InstrumentAction and another to
 * applyText for the big_image view.
 */
package o;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * Notification template content with an optional big image.
 */
public final class ZeroBezelMixedSmallContentView extends setUseCompatPadding {

    public ZeroBezelMixedSmallContentView(Context context, TemplateRenderer templateRenderer) {
        super(context, ShareTarget$EncodingType.InstrumentAction.cv_small_zero_bezel, templateRenderer);
        ExpressionChecks.InstrumentAction(context, "context");
        ExpressionChecks.InstrumentAction(templateRenderer, "renderer");
        InstrumentAction(templateRenderer.ak());
        applyText(templateRenderer.HaptikSDK$b());
    }

    private void applyText(String str) {
        // A null or empty string hides big_image (8 is View.GONE); otherwise the image is set and
        // then hidden only if the following check returns true.
        if ((str != null) && (str.length() > 0)) {
            ShareTarget$FileFormField.valueOf(ShareTarget$EncodingType.values.big_image, str, InstrumentAction());
            if (ShareTarget$FileFormField.values()) {
                InstrumentAction().setViewVisibility(ShareTarget$EncodingType.values.big_image, 8);
            }
        } else {
            InstrumentAction().setViewVisibility(ShareTarget$EncodingType.values.big_image, 8);
        }
    }
}
