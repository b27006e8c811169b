package common;

public interface FunctorExtras<L> extends FunctorOps<HigherKind<? extends Object, ? extends L>>, ApplyOps<L> {

    /**
     * Each helper rejects null arguments before delegating.
     */
    public static final class Companion {
        public static <L, A, B> Disjunction<L, B> ap(HigherKind<? extends HigherKind<Object, ? extends L>, ? extends A> kind, HigherKind<? extends HigherKind<Object, ? extends L>, ? extends UnaryFunction<? super A, ? extends B>> ff) {
            Checks.checkParameterNotNull(kind, "$this$ap");
            Checks.checkParameterNotNull(ff, "ff");
            return ApplyOps.DefaultImpls.ap(kind, ff);
        }

        public static <L, A, B> Disjunction<L, B> map(HigherKind<? extends HigherKind<Object, ? extends L>, ? extends A> kind, UnaryFunction<? super A, ? extends B> f) {
            Checks.checkParameterNotNull(kind, "$this$map");
            Checks.checkParameterNotNull(f, "f");
            // Casts kind to Disjunction, so any other HigherKind throws ClassCastException.
            return ((Disjunction) kind).map(f);
        }

        public static <L, A, B> LazyValue<HigherKind<HigherKind<Object, L>, B>> apEval(HigherKind<? extends HigherKind<Object, ? extends L>, ? extends A> kind, LazyValue<? extends HigherKind<? extends HigherKind<Object, ? extends L>, ? extends UnaryFunction<? super A, ? extends B>>> ff) {
            Checks.checkParameterNotNull(kind, "$this$apEval");
            Checks.checkParameterNotNull(ff, "ff");
            return ApplyOps.DefaultImpls.apEval(kind, ff);
        }

        /**
         * Wraps a through Disjunctions.of. Unlike the other helpers, it does no null check on a.
         */
        public static <L, A> Disjunction<L, A> pure(A a) {
            return Disjunctions.of(a);
        }
    }
}
