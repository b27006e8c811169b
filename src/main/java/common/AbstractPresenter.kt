package common

/** The screens' presenter base under the name the reaction list uses. */
typealias AbstractPresenter<T> = BasePresenter<T>
