/*
 * Functor and apply operations for Disjunction values in arrow's Kind encoding, where L is the
 * fixed left type. The Companion's static methods null-check their arguments and then delegate: ap
 * and apEval go to the ApplyOps defaults, map goes to Disjunction.map, and pure goes to
 * Disjunctions.of.
 */
package common;

import arrow.Kind;

public interface FunctorExtras<L> extends FunctorOps<Kind<? extends Object, ? extends L>>, ApplyOps<L> {

    public static final class Companion {
        public static <L, A, B> Disjunction<L, B> ap(Kind<? extends Kind<Object, ? extends L>, ? extends A> kind, Kind<? extends Kind<Object, ? extends L>, ? extends UnaryFunction<? super A, ? extends B>> ff) {
            Checks.checkParameterNotNull(kind, "$this$ap");
            Checks.checkParameterNotNull(ff, "ff");
            return ApplyOps.DefaultImpls.ap(kind, ff);
        }

        public static <L, A, B> Disjunction<L, B> map(Kind<? extends Kind<Object, ? extends L>, ? extends A> kind, UnaryFunction<? super A, ? extends B> f) {
            Checks.checkParameterNotNull(kind, "$this$map");
            Checks.checkParameterNotNull(f, "f");
            // Casts kind to Disjunction, so any other Kind throws ClassCastException.
            return ((Disjunction) kind).map(f);
        }

        /**
         * The function argument is wrapped in a LazyValue, so the ApplyOps default decides when it
         * is evaluated.
         */
        public static <L, A, B> LazyValue<Kind<Kind<Object, L>, B>> apEval(Kind<? extends Kind<Object, ? extends L>, ? extends A> kind, LazyValue<? extends Kind<? extends Kind<Object, ? extends L>, ? extends UnaryFunction<? super A, ? extends B>>> ff) {
            Checks.checkParameterNotNull(kind, "$this$apEval");
            Checks.checkParameterNotNull(ff, "ff");
            return ApplyOps.DefaultImpls.apEval(kind, ff);
        }

        /**
         * Unlike the other methods, pure does not null-check its argument; a is wrapped as is.
         */
        public static <L, A> Disjunction<L, A> pure(A a) {
            return Disjunctions.of(a);
        }
    }
}
