package common

/** Runs an analytics call off the calling thread, as the chat screens' tracking does. */
fun sendEvent(track: () -> Unit) {
    TaskRunner.execute(track)
}
