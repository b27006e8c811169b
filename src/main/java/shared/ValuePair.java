/*
 * Immutable pair of two values, typed as an Arrow Kind over its second component. Equality and
 * hashing go by both components, and toString formats the pair through Show.
 */
package shared;

import arrow.Kind;
import arrow.typeclasses.Show;

import kotlin.collections.CollectionsKt;

public final class ValuePair<A, B> implements Kind<Kind<? extends Object, ? extends A>, B> {
    private final A first;
    private final B second;

    public ValuePair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final String format(Show<? super A> A, Show<? super B> B) {
        ObjectChecks.checkParameterNotNull(A, "SA");
        ObjectChecks.checkParameterNotNull(B, "SB");
        // Joins the two shown strings with ", " and no truncation (limit -1), then wraps them in
        // parentheses, so if A shows 1 and B shows x the result is "(1, x)".
        return "(" + CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{A.show(this.first), B.show(this.second)}), ", ", "", "", -1, "...", null) + ")";
    }

    @Override
    public String toString() {
        return format(Show.Companion.any(), Show.Companion.any());
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another ValuePair whose two
        // components both match through ObjectChecks.areEqual is equal.
        if (this != other) {
            if (other instanceof ValuePair) {
                ValuePair pair = (ValuePair) other;
                if (!ObjectChecks.areEqual(this.first, pair.first) || !ObjectChecks.areEqual(this.second, pair.second)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        int i = 0;
        // The hash is 31 times the first hash plus the second, with null counting as 0, so hashes
        // 2 and 3 give 65.
        int hashCode = ((a != null ? a.hashCode() : 0) * 31);
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }
}
