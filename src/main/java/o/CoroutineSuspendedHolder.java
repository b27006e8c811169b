/*
 * Returns Kotlin's COROUTINE_SUSPENDED marker, the value a suspending call returns when it
 * suspends instead of completing.
 */
package o;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineSuspendedHolder extends CoroutineIntrinsicsBase {
	
	public static final Object getCoroutineSuspended() {
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
