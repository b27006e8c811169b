package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.garmeza.feature.react.ReactRoute;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import java.io.Serializable;
import java.util.Map;

public final class RouteNavigator {
    // Counters that drive the opaque branch predicates below.
    private static int counterB;
    private static int counterA = 1;
    private static char radix = '\u0003';
    private static char[] alphabet = {};

    public static void openRoute(Activity activity, ReactRoute route, Map map, int requestCode, int defaultMask) {
        try {
            int next = counterB + 37;
            counterA = next % 128;
            boolean keepRequestCode = next % 2 == 0 ? (defaultMask | 5) == 0 : (defaultMask & 4) == 0;
            if (!keepRequestCode) {
                int branch = counterB + 49;
                counterA = branch % 128;
                if (branch % 2 == 0) {
                    try {
                        Object obj = null;
                        ((RouteNavigator) obj).hashCode();
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
                requestCode = -1;
            }
            openRouteWithFlags(activity, route, map, requestCode);
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    public static final void openRouteWithFlags(Activity activity, ReactRoute route,
            Map<String, ? extends Serializable> map, int requestCode) {
        NullChecks.checkParameterNotNull(activity, "<this>");
        NullChecks.checkParameterNotNull(route,
                decode(new char[]{},
                (byte) (34 - View.MeasureSpec.getMode(0)), ExpandableListView.getPackedPositionChild(0L) + 6).intern());
        NullChecks.checkParameterNotNull(map, "params");
        ReactScreenLauncher.launchWithRequestCode(activity, new ReactScreenRoute(route.name(), map), requestCode);
        int next = counterA + 43;
        counterB = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static final void launchRouteWithBundle(Activity activity, ReactRoute reactRoute, Bundle bundle) {
        int next = counterA + 27;
        counterB = next % 128;
        if (next % 2 != 0) {
            NullChecks.checkParameterNotNull(activity, "<this>");
            NullChecks.checkParameterNotNull(reactRoute,
                    decode(new char[]{},
                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() - 15) * 42),
                    4 / TextUtils.getOffsetAfter("", 1)).intern());
            NullChecks.checkParameterNotNull(bundle, "params");
        } else {
            NullChecks.checkParameterNotNull(activity, "<this>");
            NullChecks.checkParameterNotNull(reactRoute,
                    decode(new char[]{},
                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34),
                    TextUtils.getOffsetAfter("", 0) + 5).intern());
            NullChecks.checkParameterNotNull(bundle, "params");
        }
        openRouteWithBundle(activity, reactRoute, bundle);
    }

    public static final void openRouteWithBundle(Activity activity, ReactRoute route, Bundle bundle) {
        NullChecks.checkParameterNotNull(activity, "<this>");
        NullChecks.checkParameterNotNull(route,
                decode(new char[]{},
                (byte) (34 - (ViewConfiguration.getLongPressTimeout() >> 16)), 4 - TextUtils.indexOf("", '0', 0))
                .intern());
        NullChecks.checkParameterNotNull(bundle, "params");
        ReactScreenLauncher.launch(activity, new ReactScreenRoute(route.name(), bundle));
        int next = counterB + 37;
        counterA = next % 128;
    }

    public static final void openRouteWithParams(Activity activity, ReactRoute reactRoute,
            Map<String, ? extends Serializable> map) {
        NullChecks.checkParameterNotNull(activity, "<this>");
        char[] encoded = {};
        byte shift = (byte) (34 - Color.argb(0, 0, 0, 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        NullChecks.checkParameterNotNull(reactRoute,
                decode(encoded, shift,
                6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern());
        NullChecks.checkParameterNotNull(map, "params");
        ReactScreenLauncher.launch(activity, new ReactScreenRoute(reactRoute.name(), map));
        int next = counterB + 25;
        counterA = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static final ReactContext getReactContext(Context context) {
        int next = counterA + 11;
        counterB = next % 128;
        Context applicationContext;
        if (next % 2 == 0) {
            NullChecks.checkParameterNotNull(context, "<this>");
            applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                return null;
            }
        } else {
            NullChecks.checkParameterNotNull(context, "<this>");
            applicationContext = context.getApplicationContext();
            int quotient = 68 / 0;
            if (applicationContext == null) {
                return null;
            }
        }
        ReactApplication reactApplication;
        if (!(applicationContext instanceof ReactApplication)) {
            reactApplication = null;
        } else {
            int branch = counterB + 91;
            counterA = branch % 128;
            reactApplication = (ReactApplication) applicationContext;
            int after = counterA + 23;
            counterB = after % 128;
        }
        if (reactApplication == null) {
            return null;
        }
        try {
            return reactApplication.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        } catch (Exception e10) {
            throw e10;
        }
    }

    // Decodes a string stored as a pair-substituted, XOR-masked char array.
    private static String decode(char[] encoded, byte shift, int length) {
        synchronized (DecodeState.LOCK) {
            char[] table = alphabet;
            char radixValue = radix;
            char[] decoded = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairEnd) {
                    DecodeState.first = encoded[DecodeState.index];
                    DecodeState.second = encoded[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        decoded[DecodeState.index] = (char) (DecodeState.first - shift);
                        decoded[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        DecodeState.row1 = DecodeState.first / radixValue;
                        DecodeState.col1 = DecodeState.first % radixValue;
                        DecodeState.row2 = DecodeState.second / radixValue;
                        DecodeState.col2 = DecodeState.second % radixValue;
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = ((DecodeState.row1 + radixValue) - 1) % radixValue;
                            DecodeState.row2 = ((DecodeState.row2 + radixValue) - 1) % radixValue;
                            int firstPos = (DecodeState.row1 * radixValue) + DecodeState.col1;
                            int secondPos = (DecodeState.row2 * radixValue) + DecodeState.col2;
                            decoded[DecodeState.index] = table[firstPos];
                            decoded[DecodeState.index + 1] = table[secondPos];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = ((DecodeState.col1 + radixValue) - 1) % radixValue;
                            DecodeState.col2 = ((DecodeState.col2 + radixValue) - 1) % radixValue;
                            int firstPos = (DecodeState.row1 * radixValue) + DecodeState.col1;
                            int secondPos = (DecodeState.row2 * radixValue) + DecodeState.col2;
                            decoded[DecodeState.index] = table[firstPos];
                            decoded[DecodeState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = (DecodeState.row1 * radixValue) + DecodeState.col2;
                            int secondPos = (DecodeState.row2 * radixValue) + DecodeState.col1;
                            decoded[DecodeState.index] = table[firstPos];
                            decoded[DecodeState.index + 1] = table[secondPos];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                decoded[position] ^= 0x359a;
            }
            return new String(decoded);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
