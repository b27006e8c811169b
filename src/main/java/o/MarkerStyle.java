/*
 * Parses a whitespace-separated style string into three ints: shape, fill and position. parse
 * normalises the text into a set of lower-case words, and fromSet resolves each property from the
 * words it knows, ignoring the rest and using defaults where a property is absent. An auto or none
 * word overrides any shape or fill words.
 */
package o;

import android.text.TextUtils;

import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

final class MarkerStyle {
    public final int fill;
    public final int position;
    public final int shape;
    private static final Pattern WHITESPACE = Pattern.compile("\\s+");
    private static final ImmutableSet<String> AUTO_NONE = ImmutableSet.of("auto", "none");
    private static final ImmutableSet<String> SHAPES = ImmutableSet.of("dot", "sesame", "circle");
    private static final ImmutableSet<String> FILLS = ImmutableSet.of("filled", "open");
    private static final ImmutableSet<String> POSITIONS = ImmutableSet.of("after", "before", "outside");

    private MarkerStyle(int i, int i2, int i3) {
        this.shape = i;
        this.fill = i2;
        this.position = i3;
    }

    public static MarkerStyle parse(String str) {
        if (str == null) {
            return null;
        }
        // Null, empty or whitespace-only input yields null instead of a style.
        String valueOf = Ascii.toLowerCase(str.trim());
        if (valueOf.isEmpty()) {
            return null;
        }
        // Splitting into a set drops duplicates and ignores word order; for example " Open  Dot "
        // becomes {open, dot}.
        return fromSet(ImmutableSet.copyOf(TextUtils.split(valueOf, WHITESPACE)));
    }

    private static MarkerStyle fromSet(ImmutableSet<String> set) {
        int i;
        int i2;
        int i3;
        // Position defaults to outside. If several position words appear, the first in the order
        // after, before, outside wins, because the intersection iterates in POSITIONS order.
        String valueOf = Iterables.getFirst(Sets.intersection(POSITIONS, set), "outside");
        char c = 65535;
        int hashCode = valueOf.hashCode();
        if (hashCode == -1392885889) {
            if (valueOf.equals("before")) {
                c = 2;
            }
        } else if (hashCode != -1106037339) {
            if (hashCode == 92734940 && valueOf.equals("after")) {
                c = 0;
            }
        } else {
            if (valueOf.equals("outside")) {
                c = 1;
            }
        }
        // after maps to 2, outside to -2, and before to 1.
        if (c == 0) {
            i = 2;
        } else if (c != 1) {
            i = 1;
        } else {
            i = -2;
        }
        Set<String> values = Sets.intersection(AUTO_NONE, set);
        // Either word ends parsing with fill 0: none gives shape 0 and auto gives -1. If both
        // appear, auto wins because it comes first in AUTO_NONE.
        if (!values.isEmpty()) {
            String next = values.iterator().next();
            char c2 = 65535;
            int hashCode2 = next.hashCode();
            if (hashCode2 != 3005871) {
                if (hashCode2 == 3387192 && next.equals("none")) {
                    c2 = 0;
                }
            } else if (next.equals("auto")) {
                c2 = 1;
            }
            if (c2 != 0) {
                i3 = -1;
            } else {
                i3 = 0;
            }
            return new MarkerStyle(i3, 0, i);
        }
        Set<String> values2 = Sets.intersection(FILLS, set);
        Set<String> values3 = Sets.intersection(SHAPES, set);
        // With no fill or shape word the result is shape -1 and fill 0; for example "before" alone
        // yields (-1, 0, 1).
        if (values2.isEmpty() && values3.isEmpty()) {
            return new MarkerStyle(-1, 0, i);
        }
        // Fill defaults to filled, which maps to 1, and open gives 2; if both words appear, filled
        // wins.
        String valueOf2 = Iterables.getFirst(values2, "filled");
        char c3 = 65535;
        int hashCode3 = valueOf2.hashCode();
        if (hashCode3 != -1274499742) {
            if (hashCode3 == 3417674 && valueOf2.equals("open")) {
                c3 = 0;
            }
        } else if (valueOf2.equals("filled")) {
            c3 = 1;
        }
        if (c3 != 0) {
            i2 = 1;
        } else {
            i2 = 2;
        }
        // Shape defaults to circle, which maps to 1; dot gives 2 and sesame 3, and with several
        // shape words the order dot, sesame, circle decides. For example "open sesame after"
        // yields shape 3, fill 2, position 2.
        String valueOf3 = Iterables.getFirst(values3, "circle");
        char c4 = 65535;
        int hashCode4 = valueOf3.hashCode();
        if (hashCode4 != -1360216880) {
            if (hashCode4 != -905816648) {
                if (hashCode4 == 99657 && valueOf3.equals("dot")) {
                    c4 = 0;
                }
            } else if (valueOf3.equals("sesame")) {
                c4 = 1;
            }
        } else if (valueOf3.equals("circle")) {
            c4 = 2;
        }
        if (c4 == 0) {
            return new MarkerStyle(2, i2, i);
        }
        if (c4 != 1) {
            return new MarkerStyle(1, i2, i);
        }
        return new MarkerStyle(3, i2, i);
    }
}
