package o;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.NoWhenBranchMatchedException;

/**
 * Defines how two values of type A merge; Combinators adds static helpers over an instance.
 */
public interface Combinable<A> {
   A combineLeft(A first, A second);

   A combineRight(A first, A second);

   A combine(A first, A second);

   final class Combinators {
      public static <A> A combine(Combinable<A> combinable, A first, A second) {
         return combinable.combine(first, second);
      }

      // combines only when the second value is present, otherwise keeps the first
      public static <A> A combineRight(Combinable<A> combinable, A first, A second) {
         Option option = Option.Companion.fromNullable(second);
         if (!(option instanceof None)) {
            // Option must be either None or Some; any other subtype throws.
            if (!(option instanceof Some)) {
               throw new NoWhenBranchMatchedException();
            }

            first = combinable.combine(first, (A)((Some)option).getT());
         }

         return first;
      }
   }
}
