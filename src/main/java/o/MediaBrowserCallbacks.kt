/*
 * Combines isThumbUp<Any> with two MediaBrowserCompat callback interfaces into one type, plus an
 * empty Defaults class.
 */
package o

interface MediaBrowserCallbacks : isThumbUp<Any>, `MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal`, `MediaBrowserCompat$CustomActionCallback` {

    class Defaults
}
