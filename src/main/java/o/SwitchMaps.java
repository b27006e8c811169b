/*
 * Builds two lookup tables indexed by enum ordinal. Nine RenditionType constants map to the
 * numbers 1 to 9 and three ImageFormat constants map to 1 to 3, in the order listed. Because each
 * slot is found through ordinal(), every number stays tied to its constant even if the enum order
 * changes. Any constant not assigned here keeps the array default of 0.
 */
package o;

import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.drawables.ImageFormat;

public final class SwitchMaps {
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType = new int[RenditionType.values().length];
    public static final int[] $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat;

    static {
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.original.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsized.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsizedMedium.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsizedLarge.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidth.ordinal()] = 5;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidthDownsampled.ordinal()] = 6;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidthStill.ordinal()] = 7;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.looping.ordinal()] = 8;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedHeight.ordinal()] = 9;
        // Created inside the static block rather than at its declaration, but still filled before
        // any code can read it. For example, the slot at ImageFormat.MP4.ordinal() holds 2.
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat = new int[ImageFormat.values().length];
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat[ImageFormat.WEBP.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat[ImageFormat.MP4.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat[ImageFormat.GIF.ordinal()] = 3;
    }
}
