package core

/** A payment screen that can show the processing dialog while a request runs. */
interface ProcessingHost {
    fun showProcessing()
}
