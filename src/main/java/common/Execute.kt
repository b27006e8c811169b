package common

/** Runs a fire-and-forget block, such as an analytics call, off the caller's thread. */
fun execute(block: () -> Unit) {
    TaskRunner.execute(block)
}
