package common

/** The screens' presenter base under the name the bottom sheets use. */
typealias Presenter<T> = BasePresenter<T>
