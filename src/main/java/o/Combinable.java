package o;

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
         OptionValue option = OptionValue.Companion.fromNullable(second);
         if (!(option instanceof NoneValue)) {
            // OptionValue must be either NoneValue or SomeValue; any other subtype throws.
            if (!(option instanceof SomeValue)) {
               throw new NoWhenBranchMatchedException();
            }

            first = combinable.combine(first, (A)((SomeValue)option).getValue());
         }

         return first;
      }
   }
}
