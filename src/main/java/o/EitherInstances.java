/*
 * Static helpers in the nested Syntax class apply an EitherInstances value's operations to Kind
 * values whose error type is E. Most helpers check their Kind and function arguments through
 * NullChecks and then hand off to ErrorMonad.Defaults, or to the values member of
 * MediaDescriptionCompat$Api21Impl, with the instance cast to the raw supertype. Nothing is
 * stored, so calls need no order.
 */
package o;

/**
 * Extends both ErrorMonad, with E as the error type, and MediaDescriptionCompat$Api21Impl, so one
 * instance can be cast to either delegate family below.
 */
public interface EitherInstances<E> extends ErrorMonad<Kind<? extends Object, ? extends E>, E>,
        MediaDescriptionCompat$Api21Impl<E> {
    final class Syntax {
        /**
         * The new InstrumentAction is cast to the raw outer type, so the caller picks A freely and
         * error is not checked for null.
         */
        public static <E, A> AudioAttributesImplApi21Parcelizer<E, A> raiseError(E error) {
            return (AudioAttributesImplApi21Parcelizer) new AudioAttributesImplApi21Parcelizer.InstrumentAction<>(
                    error);
        }

        /**
         * The checks run on fa and then ff before the delegate call. The instance itself is not
         * checked, and it is cast to MediaDescriptionCompat$Api21Impl rather than to ErrorMonad.
         */
        public static <E, A, B> AudioAttributesImplApi21Parcelizer<E, B> ap(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends Fn1<? super A, ? extends B>>
                        ff) {
            NullChecks.checkParameterIsNotNull(fa, "$this$ap");
            NullChecks.checkParameterIsNotNull(ff, "ff");
            return MediaDescriptionCompat$Api21Impl.values.Instrument(
                    (MediaDescriptionCompat$Api21Impl) eitherInstances, fa, ff);
        }

        /**
         * Has the same shape as ap, but ff arrives wrapped in ICustomTabsCallback$Stub and the
         * result from ErrorMonad.Defaults.apEval comes back wrapped the same way.
         */
        public static <E, A, B> ICustomTabsCallback$Stub<Kind<Kind<Object, E>, B>> apEval(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa,
                ICustomTabsCallback$Stub<? extends Kind<? extends Kind<Object,
                        ? extends E>, ? extends Fn1<? super A, ? extends B>>> ff) {
            NullChecks.checkParameterIsNotNull(fa, "$this$apEval");
            NullChecks.checkParameterIsNotNull(ff, "ff");
            return ErrorMonad.Defaults.apEval((ErrorMonad) eitherInstances, fa, ff);
        }

        /**
         * The result holds a Tuple2 of A and B, where B is the result type of f.
         */
        public static <E, A, B> Kind<Kind<Object, E>, Tuple2<A, B>> fproduct(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa,
                Fn1<? super A, ? extends B> f) {
            NullChecks.checkParameterIsNotNull(fa, "$this$fproduct");
            NullChecks.checkParameterIsNotNull(f, "f");
            return ErrorMonad.Defaults.fproduct((ErrorMonad) eitherInstances, fa, f);
        }

        /**
         * Only fb is checked, so a may be null.
         */
        public static <E, A, B> Kind<Kind<Object, E>, A> replaceWith(
                EitherInstances<E> eitherInstances, A a,
                Kind<? extends Kind<Object, ? extends E>, ? extends B> fb) {
            NullChecks.checkParameterIsNotNull(fb, "fb");
            return ErrorMonad.Defaults.replaceWith((ErrorMonad) eitherInstances, a, fb);
        }

        /**
         * Only fa is checked, so b may be null. The result type is Tuple2<B, A>, the reverse order
         * of tupleRight.
         */
        public static <E, A, B> Kind<Kind<Object, E>, Tuple2<B, A>> tupleLeft(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>, ? extends A> fa,
                B b) {
            NullChecks.checkParameterIsNotNull(fa, "$this$tupleLeft");
            return ErrorMonad.Defaults.tupleLeft((ErrorMonad) eitherInstances, fa, b);
        }

        /**
         * Takes no instance and calls values.values directly, so the result does not depend on
         * which EitherInstances is in use.
         */
        public static <E, A, B> AudioAttributesImplApi21Parcelizer<E, B> map(
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa,
                Fn1<? super A, ? extends B> f) {
            NullChecks.checkParameterIsNotNull(fa, "$this$map");
            NullChecks.checkParameterIsNotNull(f, "f");
            return MediaDescriptionCompat$Api21Impl.values.values(fa, f);
        }

        /**
         * Because A extends B, a Kind of A can be returned typed as a Kind of B.
         */
        public static <E, B, A extends B> Kind<Kind<Object, E>, B> widen(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa) {
            NullChecks.checkParameterIsNotNull(fa, "$this$widen");
            return ErrorMonad.Defaults.widen((ErrorMonad) eitherInstances, fa);
        }

        /**
         * Like map, this needs no instance, and a is passed on unchecked.
         */
        public static <E, A> AudioAttributesImplApi21Parcelizer<E, A> pure(A a) {
            return MediaDescriptionCompat$Api21Impl.values.$values(a);
        }

        /**
         * Only f is checked here. The Kind handed later to the returned function is not checked by
         * this method.
         */
        public static <E, A, B> Fn1<Kind<? extends Kind<Object, ? extends E>,
                ? extends A>, Kind<Kind<Object, E>, B>> lift(
                EitherInstances<E> eitherInstances,
                Fn1<? super A, ? extends B> f) {
            NullChecks.checkParameterIsNotNull(f, "f");
            return ErrorMonad.Defaults.lift((ErrorMonad) eitherInstances, f);
        }

        public static <E, A, B> Kind<Kind<Object, E>, B> mapConst(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa, B b) {
            NullChecks.checkParameterIsNotNull(fa, "$this$mapConst");
            return ErrorMonad.Defaults.mapConst((ErrorMonad) eitherInstances, fa, b);
        }

        public static <E, A, B> Kind<Kind<Object, E>, Tuple2<A, B>> tupleRight(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>, ? extends A> fa,
                B b) {
            NullChecks.checkParameterIsNotNull(fa, "$this$tupleRight");
            return ErrorMonad.Defaults.tupleRight((ErrorMonad) eitherInstances, fa, b);
        }

        /**
         * The checks run on fa, then f, then g, so the first null in that order is the one
         * reported.
         */
        public static <E, A, B> Kind<Kind<Object, E>, B> imap(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa,
                Fn1<? super A, ? extends B> f,
                Fn1<? super B, ? extends A> g) {
            NullChecks.checkParameterIsNotNull(fa, "$this$imap");
            NullChecks.checkParameterIsNotNull(f, "f");
            NullChecks.checkParameterIsNotNull(g, "g");
            return ErrorMonad.Defaults.imap((ErrorMonad) eitherInstances, fa, f, g);
        }

        /**
         * The trailing $ is needed because void is a Java keyword. The work is done by
         * Defaults.toVoid.
         */
        public static <E, A> Kind<Kind<Object, E>, Unit> void$ (
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa) {
            NullChecks.checkParameterIsNotNull(fa, "$this$void");
            return ErrorMonad.Defaults.toVoid((ErrorMonad) eitherInstances, fa);
        }

        public static <E, A> Kind<Kind<Object, E>, Unit> unit(
                EitherInstances<E> eitherInstances,
                Kind<? extends Kind<Object, ? extends E>,
                        ? extends A> fa) {
            NullChecks.checkParameterIsNotNull(fa, "$this$unit");
            return ErrorMonad.Defaults.unit((ErrorMonad) eitherInstances, fa);
        }

        /**
         * Nothing is checked here. All arguments go to catchErrorsFrom as given, and its Object
         * result is returned without a cast.
         */
        public static <E, F, A> Object handleErrorWithInstance(EitherInstances<E> eitherInstances,
                ErrorMonad<F, Throwable> errorMonad,
                Fn1<? super Continuation<? super A>, ? extends Object> block,
                Continuation<? super Kind<? extends F, ? extends A>> continuation) {
            return ErrorMonad.Defaults.catchErrorsFrom((ErrorMonad) eitherInstances, errorMonad,
                    block, continuation);
        }

        /**
         * mapError turns a Throwable into E. As above, nothing is checked, and the Object result
         * of catchErrors is returned unchanged.
         */
        public static <E, A> Object handleErrorWith(EitherInstances<E> eitherInstances,
                Fn1<? super Throwable, ? extends E> mapError,
                Fn1<? super Continuation<? super A>, ? extends Object>
                        block,
                Continuation<? super Kind<? extends Kind<Object,
                        ? extends E>, ? extends A>> continuation) {
            return ErrorMonad.Defaults.catchErrors((ErrorMonad) eitherInstances, mapError,
                    block, continuation);
        }
    }
}
