/*
 * Function object that wraps any value, including null, in IPostMessageService.Default.
 */
package app

object PostMessageWrapper : (Any?) -> IPostMessageService.Default<Any?> {

    override operator fun invoke(P1: Any?) = IPostMessageService.Default(P1)
}
