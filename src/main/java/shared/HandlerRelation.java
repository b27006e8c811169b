/*
 * Four yes-or-no queries about an ordered pair of gesture handlers: running together, requiring
 * failure, waiting for, and being cancelled by the other.
 */
package shared;

import com.swmansion.gesturehandler.GestureHandler;

public interface HandlerRelation {
    boolean canRunSimultaneously(GestureHandler<?> handler, GestureHandler<?> otherHandler);

    boolean shouldRequireToFail(GestureHandler<?> handler, GestureHandler<?> otherHandler);

    boolean shouldWaitFor(GestureHandler<?> handler, GestureHandler<?> otherHandler);

    boolean shouldBeCancelledBy(GestureHandler<?> handler, GestureHandler<?> otherHandler);
}
