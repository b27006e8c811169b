/*
 * Pairs a reflected method with a read-only view of a parameter list and prints both as text.
 */
package o;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInfo {
    private final Method method;
    private final List<?> parameters;

    MethodInfo(Method method, List<?> list) {
        this.method = method;
        // The list is wrapped, not copied, so later changes to the caller's list still show
        // through.
        this.parameters = Collections.unmodifiableList(list);
    }

    public Method getMethod() {
        return this.method;
    }

    @Override
    public String toString() {
        return String.format("%s.%s() %s", new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.parameters});
    }
}
