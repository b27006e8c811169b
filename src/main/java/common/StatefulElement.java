package common;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Declares a coroutine context element that derives a state from a context with transform and
 * applies it with update. Helper gives implementers the default fold and plus of a context
 * element.
 */
public interface StatefulElement<S> extends CoroutineContext.Element {

  S transform(CoroutineContext element);

  void update(S state);

  final class Helper {
    public static <S, R> R fold(StatefulElement<S> self, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return CoroutineContext.Element.DefaultImpls.fold(self, initial, operation);
    }

    public static <S> CoroutineContext convert(StatefulElement<S> self, CoroutineContext key) {
      // Combines this element with the given context by the default plus.
      return CoroutineContext.Element.DefaultImpls.plus(self, key);
    }

  }
}
