package common;

public interface StatefulElement<S> extends ExecutionContext.Element {

  S transform(ExecutionContext element);

  void update(S state);

  /**
   * Static forms of the default behaviour; both delegate to ExecutionContext.Element.DEFAULTS with
   * self as the element.
   */
  final class Helper {
    public static <S, R> R fold(StatefulElement<S> self, R initial, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
      return ExecutionContext.Element.DEFAULTS.fold(self, initial, operation);
    }

    public static <S> ExecutionContext convert(StatefulElement<S> self, ExecutionContext key) {
      return ExecutionContext.Element.DEFAULTS.combine(self, key);
    }

  }
}
