/*
 * Validates one trace and the subtraces returned by its invoke. valueOf first runs validateTrace,
 * which needs a name that is not blank and at most 100 characters after trimming, a positive
 * HaptikSDK$a, a true HaptikSDK$b, frames for any _st_ name, and an error map with no entry
 * flagged by MenuHost.InstrumentAction. When the trace or a direct child has a positive
 * Instrument(), counter keys and values are checked next. Either failure calls ah$b on the trace
 * and returns false.
 */
package o;

import com.google.firebase.perf.util.Constants;

import java.util.Map;

/**
 * MenuHost Trace Validator
 */
final class TraceValidator extends MenuHost {
    private final NestedScrollingParent3 trace;

    static {
        // Runs once when the class is first initialized, before any validator exists.
        forceSetFactory2.$values();
    }

    /**
     * Creates a validator for the given trace.
     * @param nestedScrollingParent3 Instance of NestedScrollingParent3
     */
    TraceValidator(NestedScrollingParent3 nestedScrollingParent3) {
        trace = nestedScrollingParent3;
    }

    @Override
    public boolean valueOf() {
        // Depth 0 marks the root; each child is checked at depth 1.
        if (!validateTrace(trace, 0)) {
            this.trace.ah$b();
            return false;
        }
        // Counters are checked only when hasAnyFrames finds a positive Instrument(); with none,
        // validateTrace alone decides.
        if (hasAnyFrames(this.trace) && !validateCounters(this.trace)) {
            this.trace.ah$b();
            return false;
        }
        return true;
    }

    private static boolean hasAnyFrames(NestedScrollingParent3 nestedScrollingParent3) {
        if (nestedScrollingParent3.Instrument() > 0) {
            return true;
        }
        // Only direct children are looked at, not grandchildren.
        for (NestedScrollingParent3 child : nestedScrollingParent3.invoke()) {
            if (child.Instrument() > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean validateCounters(NestedScrollingParent3 nestedScrollingParent3) {
        return validateCounters(nestedScrollingParent3, 0);
    }

    // Only the trace and its direct subtraces are checked.
    private boolean validateCounters(NestedScrollingParent3 nestedScrollingParent3, int i) {
        if (nestedScrollingParent3 == null) {
            return false;
        }
        // A child checked at depth 1 passes depth 2 to its own children, so any grandchild makes
        // the whole check fail.
        if (i > 1) {
            return false;
        }
        for (Map.Entry<String, Long> entry : nestedScrollingParent3.values().entrySet()) {
            // A null key, a blank key or one over 100 trimmed characters, or a null count, rejects
            // the whole trace.
            if (!isKeyValid(entry.getKey())) {
                entry.getKey();
                return false;
            } else if (!isNotNull(entry.getValue())) {
                entry.getValue();
                return false;
            }
        }
        for (NestedScrollingParent3 child : nestedScrollingParent3.invoke()) {
            if (!validateCounters(child, i + 1)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasStPrefix(NestedScrollingParent3 nestedScrollingParent3) {
        // A null name would throw here, but validateTrace calls isNameValid before this point.
        return nestedScrollingParent3.ah$b().startsWith("_st_");
    }

    private static boolean hasFrames(NestedScrollingParent3 nestedScrollingParent3) {
        // Looks up the Firebase Performance FRAMES_TOTAL counter; a missing or zero count means no
        // frames.
        Long l = nestedScrollingParent3.values().get(Constants.CounterNames.FRAMES_TOTAL.toString());
        return l != null && l.compareTo(0L) > 0;
    }

    private boolean validateTrace(NestedScrollingParent3 nestedScrollingParent3, int i) {
        if (nestedScrollingParent3 == null) {
            return false;
        }
        if (i > 1) {
            // Checks run in order: depth, name, duration, HaptikSDK$b, _st_ frames, children,
            // errors. The first failure ends validation, and a grandchild fails at depth 2.
            return false;
        } else if (!isNameValid(nestedScrollingParent3.ah$b())) {
            nestedScrollingParent3.ah$b();
            return false;
        } else if (!hasPositiveDuration(nestedScrollingParent3)) {
            nestedScrollingParent3.HaptikSDK$a();
            return false;
        } else if (!nestedScrollingParent3.HaptikSDK$b()) {
            return false;
        } else {
            // Example: a trace named _st_Main whose FRAMES_TOTAL is 0 fails here, even if every
            // other check holds.
            if (hasStPrefix(nestedScrollingParent3) && !hasFrames(nestedScrollingParent3)) {
                nestedScrollingParent3.ah$b();
                return false;
            }
            for (NestedScrollingParent3 child : nestedScrollingParent3.invoke()) {
                if (!validateTrace(child, i + 1)) {
                    return false;
                }
            }
            // The error map is checked last, only after every child has passed.
            return hasNoErrors(nestedScrollingParent3.ah$a());
        }
    }

    private static boolean isNameValid(String str) {
        if (str == null) {
            return false;
        }
        String trim = str.trim();
        // Example: "  x  " trims to "x" and passes; a name that is 101 characters after trimming
        // fails.
        return !trim.isEmpty() && trim.length() <= 100;
    }

    private static boolean hasPositiveDuration(NestedScrollingParent3 nestedScrollingParent3) {
        return nestedScrollingParent3 != null && nestedScrollingParent3.HaptikSDK$a() > 0;
    }

    private static boolean isKeyValid(String str) {
        if (str == null) {
            return false;
        }
        String trim = str.trim();
        if (trim.isEmpty()) {
            return false;
        }
        // Same rule as isNameValid: after trimming, 1 to 100 characters.
        return trim.length() <= 100;
    }

    private static boolean hasNoErrors(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // One flagged entry fails the whole map; an empty map passes.
            if (MenuHost.InstrumentAction(entry) != null) {
                return false;
            }
        }
        return true;
    }

    private static boolean isNotNull(Long l) {
        return l != null;
    }
}
