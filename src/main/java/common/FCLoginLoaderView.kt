package common

/** The partner login loader's screen: the overlay it shows over the React view until told to go. */
interface FCLoginLoaderView {
    fun removeLoader()
}
