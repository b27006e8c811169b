package common

/**
 * Base of the chat presenters: the page controller BasePresenter with its page VM and streams.
 */
abstract class BasePresenterMVP<T> : BasePresenter<T>()
