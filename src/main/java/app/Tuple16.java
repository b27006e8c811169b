/*
 * Immutable holder for sixteen values of independent types, also typed as an Arrow Kind. Two
 * tuples are equal when all sixteen pairs match under Preconditions.areEqual. hashCode combines
 * the element hashes in order, so tuples equal here share a hash as long as areEqual agrees with
 * each element's equals. The tuple itself adds no validation: every value, null included, is
 * stored exactly as given.
 */
package app;

import arrow.Kind;

/**
 * Kind is nested one level per type parameter, with Object at the core, A in the innermost level
 * and P as the outermost argument.
 */
public final class Tuple16<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P> implements Kind<Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Kind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, P> {
    /**
     * All sixteen fields are final and set only in the constructor; hashCode and toString accept
     * null in any position.
     */
    private final A item1;
    private final B item2;
    private final C item3;
    private final D item4;
    private final E item5;
    private final F item6;
    private final G item7;
    private final H item8;
    private final I item9;
    private final J item10;
    private final K item11;
    private final L item12;
    private final M item13;
    private final N item14;
    private final O item15;
    private final P item16;

    /**
     * Stores the arguments in order, with no null checks.
     */
    public Tuple16(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l, M m, N n, O o, P p) {
        this.item1 = a;
        this.item2 = b;
        this.item3 = c;
        this.item4 = d;
        this.item5 = e;
        this.item6 = f;
        this.item7 = g;
        this.item8 = h;
        this.item9 = i;
        this.item10 = j;
        this.item11 = k;
        this.item12 = l;
        this.item13 = m;
        this.item14 = n;
        this.item15 = o;
        this.item16 = p;
    }

    public final A getItem1() {
        return this.item1;
    }

    public final B getItem2() {
        return this.item2;
    }

    public final C getItem3() {
        return this.item3;
    }

    public final D getItem4() {
        return this.item4;
    }

    public final E getItem5() {
        return this.item5;
    }

    public final F getItem6() {
        return this.item6;
    }

    public final G getItem7() {
        return this.item7;
    }

    public final H getItem8() {
        return this.item8;
    }

    public final I getItem9() {
        return this.item9;
    }

    public final J getItem10() {
        return this.item10;
    }

    public final K getItem11Value() {
        return this.item11;
    }

    public final L getItem12() {
        return this.item12;
    }

    public final M getItem13() {
        return this.item13;
    }

    public final N getItem14() {
        return this.item14;
    }

    public final O getItem15() {
        return this.item15;
    }

    public final P getItem16() {
        return this.item16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because generics are erased, a Tuple16 with any type arguments passes this test;
        // equality then depends on the elements alone.
        if (!(obj instanceof Tuple16)) {
            return false;
        }
        Tuple16 other = (Tuple16) obj;
        // Stops at the first unequal pair, checking from item1 through item16.
        if (!Preconditions.areEqual(this.item1, other.item1) || !Preconditions.areEqual(this.item2, other.item2) || !Preconditions.areEqual(this.item3, other.item3) || !Preconditions.areEqual(this.item4, other.item4) || !Preconditions.areEqual(this.item5, other.item5) || !Preconditions.areEqual(this.item6, other.item6) || !Preconditions.areEqual(this.item7, other.item7) || !Preconditions.areEqual(this.item8, other.item8) || !Preconditions.areEqual(this.item9, other.item9) || !Preconditions.areEqual(this.item10, other.item10) || !Preconditions.areEqual(this.item11, other.item11) || !Preconditions.areEqual(this.item12, other.item12) || !Preconditions.areEqual(this.item13, other.item13) || !Preconditions.areEqual(this.item14, other.item14) || !Preconditions.areEqual(this.item15, other.item15) || !Preconditions.areEqual(this.item16, other.item16)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1;
        int hash2;
        int hash3;
        int hash4;
        int hash5;
        int hash6;
        int hash7;
        int hash8;
        int hash9;
        int hash10;
        int hash11;
        int hash12;
        int hash13;
        int hash14;
        int hash15;
        A a = this.item1;
        // hash16 starts at 0 here, so a null last element needs no else branch.
        int hash16 = 0;
        // A null element contributes 0 in place of its hash.
        if (a != null) {
            hash1 = a.hashCode();
        } else {
            hash1 = 0;
        }
        B b = this.item2;
        if (b != null) {
            hash2 = b.hashCode();
        } else {
            hash2 = 0;
        }
        C c = this.item3;
        if (c != null) {
            hash3 = c.hashCode();
        } else {
            hash3 = 0;
        }
        D d = this.item4;
        if (d != null) {
            hash4 = d.hashCode();
        } else {
            hash4 = 0;
        }
        E e = this.item5;
        if (e != null) {
            hash5 = e.hashCode();
        } else {
            hash5 = 0;
        }
        F f = this.item6;
        if (f != null) {
            hash6 = f.hashCode();
        } else {
            hash6 = 0;
        }
        G g = this.item7;
        if (g != null) {
            hash7 = g.hashCode();
        } else {
            hash7 = 0;
        }
        H h = this.item8;
        if (h != null) {
            hash8 = h.hashCode();
        } else {
            hash8 = 0;
        }
        I i = this.item9;
        if (i != null) {
            hash9 = i.hashCode();
        } else {
            hash9 = 0;
        }
        J j = this.item10;
        if (j != null) {
            hash10 = j.hashCode();
        } else {
            hash10 = 0;
        }
        K k = this.item11;
        if (k != null) {
            hash11 = k.hashCode();
        } else {
            hash11 = 0;
        }
        L l = this.item12;
        if (l != null) {
            hash12 = l.hashCode();
        } else {
            hash12 = 0;
        }
        M m = this.item13;
        if (m != null) {
            hash13 = m.hashCode();
        } else {
            hash13 = 0;
        }
        N n = this.item14;
        if (n != null) {
            hash14 = n.hashCode();
        } else {
            hash14 = 0;
        }
        O o = this.item15;
        if (o != null) {
            hash15 = o.hashCode();
        } else {
            hash15 = 0;
        }
        P p = this.item16;
        if (p != null) {
            hash16 = p.hashCode();
        }
        // Folds the hashes with base 31, so each earlier hash is multiplied by 31 once for every
        // later element. With only item1 hashing to 1 and the rest null, the result is 31 to the
        // 15th power, which wraps around on int overflow.
        return (((((((((((((((((((((((((((((hash1 * 31) + hash2) * 31) + hash3) * 31) + hash4) * 31) + hash5) * 31) + hash6) * 31) + hash7) * 31) + hash8) * 31) + hash9) * 31) + hash10) * 31) + hash11) * 31) + hash12) * 31) + hash13) * 31) + hash14) * 31) + hash15) * 31) + hash16;
    }

    @Override
    public final String toString() {
        return "Tuple16(a=" + this.item1 + "" + this.item2 + "" + this.item3 + "" + this.item4 + "" + this.item5 + "" + this.item6 + "" + this.item7 + "" + this.item8 + "" + this.item9 + "" + this.item10 + "" + this.item11 + "" + this.item12 + "" + this.item13 + "" + this.item14 + "" + this.item15 + "" + this.item16 + ")";
    }
}
