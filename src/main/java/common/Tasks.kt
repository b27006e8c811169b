package common

/** Runs a block, such as an analytics call, off the main thread. */
fun runTask(block: () -> Unit) {
    TaskRunner.execute(block)
}
