/*
 * Checks that a list has exactly the expected number of elements, and passes the null-checked
 * error message to ParamValidator.
 */
package o;

import java.util.List;

public final class ValidatedListParam extends ParamValidator<List<? extends Object>> {
    private final List<Object> items;
    private int expectedSize;
    private String errorMsg;

    public ValidatedListParam(List<? extends Object> list, int expectedSize, String errorMsg) {
        super(checkErrorMsg(errorMsg));
        this.items = (List<Object>) list;
        this.expectedSize = expectedSize;
        this.errorMsg = errorMsg;
    }

    // Null-checks the message before it reaches the superclass constructor.
    private static String checkErrorMsg(String errorMsg) {
        NullChecks.checkParameter(errorMsg, "errorMsg");
        return errorMsg;
    }

    /**
     * z is true for a null list or a size mismatch; that case reports through ValidationErrors and
     * returns false. For example, an expected size of 2 with three items fails.
     */
    @Override
    public boolean isValid() {
        List<Object> list = this.items;
        boolean z = true;
        if (!(list == null || list.size() != this.expectedSize)) {
            z = false;
        }
        if (z) {
            ValidationErrors.report();
        }
        return !z;
    }
}
