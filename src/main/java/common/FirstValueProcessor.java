/*
 * Passes only the first argument to ObjectProcessor.process and ignores the second.
 */
package common;

import java.io.IOException;

public final class FirstValueProcessor implements IoBiConsumer {

    @Override
    public final void accept(Object first, Object second) throws IOException {
        ObjectProcessor.process(first);
    }
}
