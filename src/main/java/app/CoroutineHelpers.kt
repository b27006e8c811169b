package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineHelpers {

    class Blocks {

        /**
         * Nothing runs until the returned lambda is invoked; it then just calls block in the
         * caller's scope.
         */
        fun wrap(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
            block()
        }

        // Launches the block in a scope bound to the given job and reports whether the launched job is active
        fun launchInJob(
            job: Job,
            block: suspend CoroutineScope.() -> Unit
        ): suspend CoroutineScope.() -> Boolean = {
            CoroutineScope(job).launch { block() }.isActive
        }

    }

}
