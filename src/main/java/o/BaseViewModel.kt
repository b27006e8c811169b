package o

/**
 * The presenter base the bottom sheets' view models extend without a type argument: the screens'
 * common.BasePresenter over any page model.
 */
typealias BaseViewModel = common.BasePresenter<Any?>
